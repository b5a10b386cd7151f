package app.progress.state;

/**
 * Mutable holder for a dynamic's comment count, its id, its like count and a liked flag.
 */
public class ProgressState {
    private int commentNum;
    private long dynamicId;
    private int likeNum;
    private boolean liked;

    /**
     * Arguments come in the order dynamicId, likeNum, liked, commentNum. The comment count is stored without
     * clamping, so any int is kept.
     */
    public ProgressState(long dynamicId, final int likeNum, final boolean liked, final int commentNum) {
        this.dynamicId = dynamicId;
        this.commentNum = commentNum;
        this.liked = liked;
        this.likeNum = likeNum;
    }

    public int getCommentNum() {
        return commentNum;
    }


    public long getDynamicId() {
        return dynamicId;
    }


    public int getLikeNum() {
        return likeNum;
    }


    public boolean isLiked() {
        return liked;
    }


    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setDynamicId(long dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }
}
