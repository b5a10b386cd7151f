/*
 * Carries one page of album items, their total count and a user album config, and can pass between
 * Android components as a Parcelable. The outer parcel holds the typed list of AlbumItemBean
 * followed by total; writeToParcel writes them and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order. userAlbumConfig is not written, so a bean rebuilt
 * from a parcel has it null. AlbumItemBean writes and reads its eight data fields in matching
 * order, while its select flag is not parceled and comes back false.
 */
package com.s.xxsquare.base.http.bean.respone;

import android.os.Parcel;
import android.os.Parcelable;

import com.s.xxsquare.utils.HttpConstants3;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AlbumBean implements Parcelable {


    /**
     * May be null unless the parcel constructor or setList filled it; getMyList treats null as
     * empty.
     */
    private List<AlbumItemBean> list;

    private int total;


    private UserAlbumConfig userAlbumConfig;


    /**
     * Album view settings, an int look type and a coin amount; as an inner, non-static class each
     * instance is tied to an enclosing AlbumBean.
     */
    public class UserAlbumConfig {

        private int albumLookType;

        private int redPackCoin;

        public int getAlbumLookType() {
            return albumLookType;
        }

        public void setAlbumLookType(int albumLookType) {
            this.albumLookType = albumLookType;
        }

        public int getRedPackCoin() {
            return redPackCoin;
        }

        public void setRedPackCoin(int redPackCoin) {
            this.redPackCoin = redPackCoin;
        }
    }


    /**
     * Rebuilds the bean in the order writeToParcel wrote it: list first, then total.
     */
    public AlbumBean(Parcel in) {

        // readTypedList fills an existing list rather than creating one, so a list must exist
        // first; in a fresh instance the field is null here.
        if (list == null) {
            list = new ArrayList<>();
        }
        in.readTypedList(list, AlbumItemBean.CREATOR);
        total = in.readInt();
    }

    public List<AlbumItemBean> getList() {


        return list;
    }


    /**
     * Returns a new ArrayList holding the same item objects, so callers can add or remove entries
     * without touching the bean's list; a null list gives an empty result, and 3 items give a new
     * 3-item list.
     */
    public ArrayList<AlbumItemBean> getMyList() {
        ArrayList<AlbumItemBean> newList = new ArrayList<>();


        if (list != null) {

            for (int i = 0; i < list.size(); i++) {

                newList.add(list.get(i));

            }

        }
        return newList;
    }


    public void setList(List<AlbumItemBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public UserAlbumConfig getUserAlbumConfig() {
        return userAlbumConfig;
    }

    public void setUserAlbumConfig(UserAlbumConfig userAlbumConfig) {
        this.userAlbumConfig = userAlbumConfig;
    }


    /**
     * Lets Parcel rebuild AlbumBean objects and arrays through the Parcel constructor.
     */
    public static final Creator<AlbumBean> CREATOR = new Creator<AlbumBean>() {
        @Override
        public AlbumBean createFromParcel(Parcel in) {
            return new AlbumBean(in);
        }

        @Override
        public AlbumBean[] newArray(int size) {
            return new AlbumBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must match the Parcel constructor; a field added here has to be read there at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
        dest.writeInt(total);
    }


    /**
     * One album image with its id, owner id, int flags, image and blurred-image urls, album type
     * and an in-memory select flag.
     */
    public static class AlbumItemBean implements Parcelable {

        private int burnState;

        private long id;

        private String imgUrl;

        private int isSelf;

        private int isSnapchat;

        private long userId;

        private String vagueImgUrl;

        private int albumType;

        public int getAlbumType() {
            return albumType;
        }

        public void setAlbumType(int albumType) {
            this.albumType = albumType;
        }

        /**
         * Not parceled and not set by generate, so it starts false, yet it still counts in equals
         * and hashCode.
         */
        private boolean select;

        /**
         * Copies the eight matching fields from an HttpConstants3 album list entry into a new
         * item; select keeps its default false.
         */
        public static AlbumItemBean generate(HttpConstants3.UserInfoAllBean.AlbumPageInfoDTOBean.AlbumListItemBean bean) {

            AlbumItemBean item = new AlbumItemBean(bean.burnState,
                    bean.id,
                    bean.imgUrl,
                    bean.isSelf,
                    bean.isSnapchat,
                    bean.userId,
                    bean.vagueImgUrl,
                    bean.albumType);

            return item;

        }


        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getBurnState() {
            return burnState;
        }

        public void setBurnState(int burnState) {
            this.burnState = burnState;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getIsSelf() {
            return isSelf;
        }

        public void setIsSelf(int isSelf) {
            this.isSelf = isSelf;
        }

        public int getIsSnapchat() {
            return isSnapchat;
        }

        public void setIsSnapchat(int isSnapchat) {
            this.isSnapchat = isSnapchat;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getVagueImgUrl() {
            return vagueImgUrl;
        }

        public void setVagueImgUrl(String vagueImgUrl) {
            this.vagueImgUrl = vagueImgUrl;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; changing one order without
         * the other puts values into the wrong fields.
         */
        public AlbumItemBean(Parcel in) {
            burnState = in.readInt();
            id = in.readLong();
            imgUrl = in.readString();
            isSelf = in.readInt();
            isSnapchat = in.readInt();
            userId = in.readLong();
            vagueImgUrl = in.readString();
            albumType = in.readInt();
        }

        public static final Creator<AlbumItemBean> CREATOR = new Creator<AlbumItemBean>() {
            @Override
            public AlbumItemBean createFromParcel(Parcel in) {
                return new AlbumItemBean(in);
            }

            @Override
            public AlbumItemBean[] newArray(int size) {
                return new AlbumItemBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {


            dest.writeInt(burnState);
            dest.writeLong(id);
            dest.writeString(imgUrl);
            dest.writeInt(isSelf);
            dest.writeInt(isSnapchat);
            dest.writeLong(userId);
            dest.writeString(vagueImgUrl);
            dest.writeInt(albumType);
        }

        public AlbumItemBean(int burnState,
                             long id,
                             String imgUrl,
                             int isSelf,
                             int isSnapchat,
                             long userId,
                             String vagueImgUrl,
                             int albumType) {
            this.burnState = burnState;
            this.id = id;
            this.imgUrl = imgUrl;
            this.isSelf = isSelf;
            this.isSnapchat = isSnapchat;
            this.userId = userId;
            this.vagueImgUrl = vagueImgUrl;
            this.albumType = albumType;
        }

        public AlbumItemBean() {
        }

        /**
         * Compares all nine fields including select, so the same image selected and unselected
         * counts as two different items.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            AlbumItemBean that = (AlbumItemBean) o;
            return burnState == that.burnState &&
                    id == that.id &&

                    isSelf == that.isSelf &&
                    isSnapchat == that.isSnapchat &&
                    userId == that.userId &&
                    select == that.select &&

                    Objects.equals(imgUrl, that.imgUrl) &&
                    Objects.equals(vagueImgUrl, that.vagueImgUrl) &&
                    albumType == that.albumType;
        }

        /**
         * Hashes the same nine fields that equals compares, so equal items always share a hash
         * code.
         */
        @Override
        public int hashCode() {
            return Objects.hash(burnState,
                    id,
                    imgUrl,
                    isSelf,
                    isSnapchat,
                    userId,
                    vagueImgUrl,
                    albumType,
                    select);
        }
    }
}
