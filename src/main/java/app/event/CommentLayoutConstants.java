/*
 * Holds the string key and request code shared by the comment-layout handling.
 */
package app.event;

/**
 * 常量类
 */
public class CommentLayoutConstants {

    //===============用于评论处理====================
    public static final String SHOW_COMMENT_LAYOUT = "show_comment_layout";
    public static final int COMMENT_LAYOUT_REQUEST_CODE = 0x13;
}
