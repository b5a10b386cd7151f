/*
 * Supplies fixed Chinese region data as freshly built collections: a list of 34 top-level region
 * names, and a map from each of those same names to a list of places under it. Both methods are
 * static, keep no fields and build new collections on every call, so a caller may sort or edit
 * what it gets without affecting later calls or other callers. The map's keys are exactly the
 * strings in the list. The usual path is to iterate the list for a stable order and look each name
 * up in the map, because the map itself has no defined iteration order.
 */
package app.geo.region;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no state and declares no constructor, so the implicit public one exists, but an instance
 * adds nothing over calling the static methods through the class name.
 */
public class ChinaRegions {

    /**
     * Returns a new mutable ArrayList of 34 names in the fixed order of the add calls below, so
     * index 0 is 北京 and index 33 is 澳门. Nothing is cached, so each call repeats all 34 adds and
     * returns an independent list.
     */
    public static List<String> listProvinces() {
        List<String> provinces = new ArrayList<>();
        provinces.add("北京");
        provinces.add("天津");
        provinces.add("河北");
        provinces.add("山西");
        provinces.add("内蒙古");
        provinces.add("辽宁");
        provinces.add("吉林");
        provinces.add("黑龙江");
        provinces.add("上海");
        provinces.add("江苏");
        provinces.add("浙江");
        provinces.add("安徽");
        provinces.add("福建");
        provinces.add("江西");
        provinces.add("山东");
        provinces.add("河南");
        provinces.add("湖北");
        provinces.add("湖南");
        provinces.add("广东");
        provinces.add("广西");
        provinces.add("海南");
        provinces.add("重庆");
        provinces.add("四川");
        provinces.add("贵州");
        provinces.add("云南");
        provinces.add("西藏");
        provinces.add("陕西");
        provinces.add("甘肃");
        provinces.add("青海");
        provinces.add("宁夏");
        provinces.add("新疆");
        provinces.add("台湾");
        provinces.add("香港");
        provinces.add("澳门");
        // Callers that need a lookup rather than a sequence can pass these same strings as keys to
        // mapCitiesByProvince, which uses identical spellings for all 34 entries.
        return provinces;
    }

    /**
     * Builds a HashMap with one entry per name from listProvinces, each mapped to its own
     * ArrayList of places in the order they are added. A get with a name outside those 34,
     * including one written differently or padded with spaces, returns null rather than an empty
     * list, so callers should check before iterating. Example: get("河北") yields 11 entries,
     * starting with 邢台 and ending with 保定.
     */
    public static HashMap<String, List<String>> mapCitiesByProvince() {
        // Created with the default capacity of 16 and load factor 0.75, so filling 34 keys
        // triggers resizes at the 13th and 25th put. That cost is paid on every call because
        // nothing is cached.
        HashMap<String, List<String>> citiesByProvince = new HashMap<>();
        // One variable is reused for every group, but only as a reference to the list currently
        // being filled; the map keeps its own reference to each list once it is put.
        List<String> cities = new ArrayList<>();

        cities.add("北京");
        // A single-entry group like this maps a name to a list holding only that same name, so
        // every key has at least one place to show. The same pattern recurs for 天津, 上海, 重庆, 台湾, 香港
        // and 澳门.
        citiesByProvince.put("北京", cities);

        // Reassigning to a fresh ArrayList before each group is what keeps the groups separate.
        // Adding to the old reference instead would append to the list already stored under the
        // previous key, and every key would end up sharing one growing list.
        cities = new ArrayList<>();
        cities.add("天津");
        citiesByProvince.put("天津", cities);

        // Multi-entry groups are not sorted; their order is whatever the add calls give, so a
        // caller wanting alphabetical or pinyin order must sort the returned list itself.
        cities = new ArrayList<>();
        cities.add("邢台");
        cities.add("邯郸");
        cities.add("秦皇岛");
        cities.add("唐山");
        cities.add("石家庄");
        cities.add("衡水");
        cities.add("廊坊");
        cities.add("沧州");
        cities.add("承德");
        cities.add("张家口");
        cities.add("保定");
        citiesByProvince.put("河北", cities);

        cities = new ArrayList<>();
        cities.add("长治");
        cities.add("阳泉");
        cities.add("大同");
        cities.add("太原");
        cities.add("吕梁");
        cities.add("临汾");
        cities.add("忻州");
        cities.add("运城");
        cities.add("晋中");
        cities.add("朔州");
        cities.add("晋城");
        citiesByProvince.put("山西", cities);

        cities = new ArrayList<>();
        cities.add("乌海");
        cities.add("锡林郭勒盟");
        cities.add("包头");
        cities.add("呼和浩特");
        cities.add("兴安盟");
        cities.add("乌兰察布");
        cities.add("巴彦淖尔");
        cities.add("呼伦贝尔");
        cities.add("阿拉善盟");
        cities.add("鄂尔多斯");
        cities.add("通辽");
        cities.add("赤峰");
        citiesByProvince.put("内蒙古", cities);

        cities = new ArrayList<>();
        cities.add("盘锦");
        cities.add("辽阳");
        cities.add("营口");
        cities.add("锦州");
        cities.add("丹东");
        cities.add("本溪");
        cities.add("抚顺");
        cities.add("鞍山");
        cities.add("葫芦岛");
        cities.add("大连");
        cities.add("朝阳");
        cities.add("沈阳");
        cities.add("铁岭");
        cities.add("阜新");
        citiesByProvince.put("辽宁", cities);

        cities = new ArrayList<>();
        cities.add("松原");
        cities.add("白山");
        cities.add("通化");
        cities.add("辽源");
        cities.add("四平");
        // A place name may equal its group's key, as 吉林 does here, so code that uses list
        // membership to tell a place from a top-level name cannot rely on the two sets being
        // disjoint.
        cities.add("吉林");
        cities.add("延边");
        cities.add("长春");
        cities.add("白城");
        citiesByProvince.put("吉林", cities);

        cities = new ArrayList<>();
        cities.add("大庆");
        cities.add("双鸭山");
        cities.add("大兴安岭");
        cities.add("鹤岗");
        cities.add("鸡西");
        cities.add("齐齐哈尔");
        cities.add("哈尔滨");
        cities.add("绥化");
        cities.add("黑河");
        cities.add("牡丹江");
        cities.add("七台河");
        cities.add("佳木斯");
        cities.add("伊春");
        citiesByProvince.put("黑龙江", cities);

        cities = new ArrayList<>();
        cities.add("上海");
        citiesByProvince.put("上海", cities);

        cities = new ArrayList<>();
        cities.add("镇江");
        cities.add("扬州");
        cities.add("淮安");
        cities.add("连云港");
        cities.add("南通");
        cities.add("苏州");
        cities.add("常州");
        cities.add("徐州");
        cities.add("无锡");
        cities.add("宿迁");
        cities.add("南京");
        cities.add("泰州");
        cities.add("盐城");
        citiesByProvince.put("江苏", cities);

        cities = new ArrayList<>();
        cities.add("金华");
        cities.add("绍兴");
        cities.add("湖州");
        cities.add("嘉兴");
        cities.add("温州");
        cities.add("宁波");
        cities.add("杭州");
        cities.add("丽水");
        cities.add("台州");
        cities.add("舟山");
        cities.add("衢州");
        citiesByProvince.put("浙江", cities);

        cities = new ArrayList<>();
        cities.add("淮北");
        cities.add("池州");
        cities.add("马鞍山");
        cities.add("亳州");
        cities.add("淮南");
        cities.add("六安");
        cities.add("蚌埠");
        cities.add("芜湖");
        cities.add("宿州");
        cities.add("合肥");
        cities.add("阜阳");
        cities.add("滁州");
        cities.add("黄山");
        cities.add("安庆");
        cities.add("铜陵");
        cities.add("宣城");
        citiesByProvince.put("安徽", cities);

        cities = new ArrayList<>();
        cities.add("泉州");
        cities.add("三明");
        cities.add("莆田");
        cities.add("厦门");
        cities.add("福州");
        cities.add("宁德");
        cities.add("龙岩");
        cities.add("南平");
        cities.add("漳州");
        citiesByProvince.put("福建", cities);

        cities = new ArrayList<>();
        cities.add("九江");
        cities.add("萍乡");
        cities.add("景德镇");
        cities.add("南昌");
        cities.add("上饶");
        cities.add("抚州");
        cities.add("宜春");
        cities.add("吉安");
        cities.add("赣州");
        cities.add("鹰潭");
        cities.add("新余");
        citiesByProvince.put("江西", cities);

        cities = new ArrayList<>();
        cities.add("枣庄");
        cities.add("聊城");
        cities.add("东营");
        cities.add("滨州");
        cities.add("烟台");
        cities.add("菏泽");
        cities.add("潍坊");
        cities.add("济宁");
        cities.add("泰安");
        cities.add("威海");
        cities.add("日照");
        cities.add("济南");
        cities.add("莱芜");
        cities.add("青岛");
        cities.add("临沂");
        cities.add("淄博");
        cities.add("德州");
        citiesByProvince.put("山东", cities);

        cities = new ArrayList<>();
        cities.add("许昌");
        cities.add("漯河");
        cities.add("郑州");
        cities.add("三门峡");
        cities.add("开封");
        cities.add("南阳");
        cities.add("河南");
        cities.add("洛阳");
        cities.add("商丘");
        cities.add("平顶山");
        cities.add("信阳");
        cities.add("安阳");
        cities.add("周口");
        cities.add("鹤壁");
        cities.add("驻马店");
        cities.add("新乡");
        cities.add("焦作");
        cities.add("濮阳");
        citiesByProvince.put("河南", cities);

        cities = new ArrayList<>();
        cities.add("荆州");
        cities.add("黄冈");
        cities.add("武汉");
        cities.add("咸宁");
        cities.add("湖北");
        cities.add("黄石");
        cities.add("随州");
        cities.add("十堰");
        cities.add("宜昌");
        cities.add("襄阳");
        cities.add("恩施");
        cities.add("鄂州");
        cities.add("荆门");
        cities.add("孝感");
        citiesByProvince.put("湖北", cities);

        cities = new ArrayList<>();
        cities.add("湘西");
        cities.add("郴州");
        cities.add("永州");
        cities.add("益阳");
        cities.add("长沙");
        cities.add("怀化");
        cities.add("株洲");
        cities.add("娄底");
        cities.add("湘潭");
        cities.add("衡阳");
        cities.add("邵阳");
        cities.add("岳阳");
        cities.add("常德");
        cities.add("张家界");
        citiesByProvince.put("湖南", cities);

        // With 21 entries, this group ties with 四川 for the longest list returned. Sizes range from
        // 1 for the single-name keys up to 21 here.
        cities = new ArrayList<>();
        cities.add("潮州");
        cities.add("揭阳");
        cities.add("中山");
        cities.add("云浮");
        cities.add("湛江");
        cities.add("东莞");
        cities.add("茂名");
        cities.add("广州");
        cities.add("肇庆");
        cities.add("韶关");
        cities.add("惠州");
        cities.add("深圳");
        cities.add("梅州");
        cities.add("珠海");
        cities.add("汕尾");
        cities.add("汕头");
        cities.add("河源");
        cities.add("佛山");
        cities.add("阳江");
        cities.add("江门");
        cities.add("清远");
        citiesByProvince.put("广东", cities);

        cities = new ArrayList<>();
        cities.add("钦州");
        cities.add("贵港");
        cities.add("玉林");
        cities.add("百色");
        cities.add("贺州");
        cities.add("南宁");
        cities.add("河池");
        cities.add("柳州");
        cities.add("来宾");
        cities.add("桂林");
        cities.add("崇左");
        cities.add("梧州");
        cities.add("北海");
        cities.add("防城港");
        citiesByProvince.put("广西", cities);

        cities = new ArrayList<>();
        cities.add("海南");
        cities.add("海口");
        cities.add("三亚");
        cities.add("三沙");
        cities.add("儋州");
        citiesByProvince.put("海南", cities);

        cities = new ArrayList<>();
        cities.add("重庆");
        citiesByProvince.put("重庆", cities);

        cities = new ArrayList<>();
        cities.add("资阳");
        cities.add("内江");
        cities.add("阿坝");
        cities.add("乐山");
        cities.add("甘孜");
        cities.add("成都");
        cities.add("凉山");
        cities.add("南充");
        cities.add("自贡");
        cities.add("眉山");
        cities.add("攀枝花");
        cities.add("宜宾");
        cities.add("泸州");
        cities.add("广安");
        cities.add("德阳");
        cities.add("达州");
        cities.add("绵阳");
        cities.add("雅安");
        cities.add("广元");
        cities.add("巴中");
        cities.add("遂宁");
        citiesByProvince.put("四川", cities);

        cities = new ArrayList<>();
        cities.add("贵阳");
        cities.add("黔西南");
        cities.add("六盘水");
        cities.add("遵义");
        cities.add("安顺");
        cities.add("黔东南");
        cities.add("毕节");
        cities.add("黔南");
        cities.add("铜仁");
        citiesByProvince.put("贵州", cities);

        cities = new ArrayList<>();
        cities.add("德宏");
        cities.add("怒江");
        cities.add("昆明");
        cities.add("楚雄");
        cities.add("迪庆");
        cities.add("曲靖");
        cities.add("红河");
        cities.add("玉溪");
        cities.add("文山");
        cities.add("保山");
        cities.add("昭通");
        cities.add("西双版纳");
        cities.add("丽江");
        cities.add("大理");
        cities.add("普洱");
        cities.add("临沧");
        citiesByProvince.put("云南", cities);

        cities = new ArrayList<>();
        cities.add("拉萨");
        cities.add("日喀则");
        cities.add("昌都");
        cities.add("阿里");
        cities.add("林芝");
        cities.add("山南");
        cities.add("那曲");
        citiesByProvince.put("西藏", cities);

        cities = new ArrayList<>();
        cities.add("商洛");
        cities.add("铜川");
        cities.add("西安");
        cities.add("咸阳");
        cities.add("宝鸡");
        cities.add("延安");
        cities.add("渭南");
        cities.add("榆林");
        cities.add("汉中");
        cities.add("安康");
        citiesByProvince.put("陕西", cities);

        cities = new ArrayList<>();
        cities.add("甘南");
        cities.add("庆阳");
        cities.add("兰州");
        cities.add("陇南");
        cities.add("定西");
        cities.add("金昌");
        cities.add("嘉峪关");
        cities.add("天水");
        cities.add("白银");
        cities.add("张掖");
        cities.add("临夏");
        cities.add("武威");
        cities.add("酒泉");
        cities.add("平凉");
        citiesByProvince.put("甘肃", cities);

        cities = new ArrayList<>();
        cities.add("海北");
        cities.add("海东");
        cities.add("西宁");
        cities.add("黄南");
        cities.add("果洛");
        // The same string can sit in more than one list: 海南 appears here under 青海 and also under
        // the 海南 key. Inverting this map into a place-to-region lookup therefore loses one of the
        // two unless the values are collected per name.
        cities.add("海南");
        cities.add("海西");
        cities.add("玉树");
        citiesByProvince.put("青海", cities);

        cities = new ArrayList<>();
        cities.add("银川");
        cities.add("吴忠");
        cities.add("石嘴山");
        cities.add("中卫");
        cities.add("固原");
        citiesByProvince.put("宁夏", cities);

        cities = new ArrayList<>();
        cities.add("伊犁");
        cities.add("喀什");
        cities.add("塔城");
        cities.add("克孜勒");
        cities.add("和田");
        cities.add("阿勒泰");
        cities.add("新疆");
        cities.add("克拉玛依");
        cities.add("乌鲁木齐");
        cities.add("昌吉");
        cities.add("吐鲁番");
        cities.add("巴音郭楞");
        cities.add("哈密");
        cities.add("博尔塔拉");
        cities.add("阿克苏");
        citiesByProvince.put("新疆", cities);

        cities = new ArrayList<>();
        cities.add("台湾");
        citiesByProvince.put("台湾", cities);

        cities = new ArrayList<>();
        cities.add("香港");
        citiesByProvince.put("香港", cities);

        cities = new ArrayList<>();
        cities.add("澳门");
        citiesByProvince.put("澳门", cities);

        // The returned map and all its lists are mutable and owned by the caller. Because each
        // call rebuilds them, code that reads this data often may keep one result instead of
        // calling again, but must then avoid editing it while other code holds the same reference.
        return citiesByProvince;
    }
}
