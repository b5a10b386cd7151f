/*
 * Returns fixed reminder texts: the harmony tip is always the same text, and the upload tip is one
 * of two texts chosen at random.
 */
package app.util;

import java.util.Random;

public class PromptTextUtils {

    public static String getHarmonyTip() {
        String content = "保障平台的和谐氛围，创造良好的交友环境，\n促进平台的健康发展，网络交友要当心，谨防诈骗";

        Random random = new Random();
        int index =random.nextInt(3);
        return content;
    }

    public static String getUploadTip() {
        String content ="请勿上传裸露低俗的照片，严重者将做封号处理";

        Random random = new Random();
        // nextInt(2) yields 0 or 1 with equal chance, so both cases are reached.
        int index =random.nextInt(2);
        switch (index){
            case 0:
                content ="请勿上传裸露低俗的照片，严重者将做封号处理";
                break;
            case 1:
                content ="谈吐文明的人更受欢迎，\n请勿发布低俗、色情交易、或曝光他人隐私的内容";
                break;
        }
        return content;
    }




}
