/*
 * Converts message text with inline markup into a SpannableStringBuilder for display. A first pass
 * turns [@action=protocol] and [@action=policy] tags into colored, clickable links that open
 * agreement pages in DetailWebviewActivity. A second pass turns [@blue] tags into blue text. Each
 * pass matches against a String snapshot of the builder while editing the builder itself, so it
 * keeps a running length offset to map match positions onto the edited text. A lazily created
 * shared instance keeps the Context from the first getInstance call.
 */
package com.s.xxsquare.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.s.xxsquare.R;
import com.s.xxsquare.tabMine.module.setting.DetailWebviewActivity;

import app.common.AppConstants;
import app.util.LinkSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MoodWord2Image {
    /**
     * Created on the first getInstance call; later calls return it whatever Context they pass.
     */
    private static MoodWord2Image instance = null;
    private Context context = null;

    public MoodWord2Image(Context context) {
        this.context = context;
    }

    public static boolean hasInstance() {
        return !(instance == null);
    }

    public static MoodWord2Image getInstance(Context context) {
        if (instance == null) {
            instance = new MoodWord2Image(context);
        }
        return instance;
    }


    public SpannableStringBuilder createBuilder(String str) {
        return new SpannableStringBuilder(str);
    }


    public SpannableStringBuilder formatMessage(CharSequence message) throws Exception {
        // Null and empty input give an empty builder, and a single space is returned as a space;
        // both skip the markup passes.
        if (message == null || message.equals("")) {
            return new SpannableStringBuilder("");
        } else if (message.equals(" ")) {
            return new SpannableStringBuilder(" ");
        } else {
            SpannableStringBuilder dealStr = createBuilder(message.toString());

            // [@action=protocol]text[/@action] and [@action=policy]text[/@action] become clickable links
            {
                // Total change in length caused by earlier replacements in this pass. The
                // matcher's indexes refer to the unedited snapshot, so every replacement adds this
                // offset to start and end.
                int replaceLenth = 0;
                // Group 1 is the action name and group 2 the link text. Neither may contain '[',
                // so nested tags do not match.
                String mPatternStr = "\\[@action=([^\\[]+)]([^\\[]+)\\[/@action]";
                Pattern mPattern = Pattern.compile(mPatternStr);
                Matcher mMatcher = mPattern.matcher(dealStr.toString());
                while (mMatcher.find()) {
                    String matcherGroup = mMatcher.group(0);
                    if (!matcherGroup.startsWith("[@action")) {
                        continue;
                    }

                    String actionType = mMatcher.group(1);
                    String urlText = mMatcher.group(2);

                    SpannableStringBuilder link = createBuilder(urlText);
                    // Any other action name leaves the tag text unchanged and does not alter the
                    // offset.
                    if (actionType.equals("protocol")) {
                        View.OnClickListener listener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DetailWebviewActivity.start(context, AppConstants.registerAgreementUrl, "用户使用协议");
                            }
                        };
                        // The link text gets a LinkSpan carrying the blue color and the click
                        // listener, plus a transparent background span, over its whole length.
                        link.setSpan(new LinkSpan(getContext().getResources().getColor(R.color.blue_52BDFB), context, listener, false), 0, urlText.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        link.setSpan(
                                new BackgroundColorSpan(getContext().getResources().getColor(R.color.transparent)), 0, urlText.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        dealStr.replace(mMatcher.start() + replaceLenth, mMatcher.end() + replaceLenth, link);
                        // Example: "[@action=policy]Terms[/@action]" is 31 characters and "Terms"
                        // is 5, so every later match shifts left by 26.
                        replaceLenth += urlText.length() - matcherGroup.length();
                    } else if (actionType.equals("policy")) {
                        View.OnClickListener listener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DetailWebviewActivity.start(context, AppConstants.privacyAgreementUrl, "用户隐私协议");
                            }
                        };
                        link.setSpan(new LinkSpan(getContext().getResources().getColor(R.color.blue_52BDFB), context, listener, false), 0, urlText.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        link.setSpan(
                                new BackgroundColorSpan(getContext().getResources().getColor(R.color.transparent)), 0, urlText.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        dealStr.replace(mMatcher.start() + replaceLenth, mMatcher.end() + replaceLenth, link);
                        replaceLenth += urlText.length() - matcherGroup.length();
                    }
                }
            }

            // [@blue]text[/@blue] becomes blue text
            {
                // Matches on a fresh snapshot taken after the link pass, so the offset starts
                // again at zero.
                int replaceLenth = 0;
                String mPatternStr = "\\[@blue]([^\\[]+)\\[/@blue]";
                Pattern mPattern = Pattern.compile(mPatternStr);
                Matcher mMatcher = mPattern.matcher(dealStr.toString());
                while (mMatcher.find()) {
                    String matcherGroup = mMatcher.group(0);
                    if (!matcherGroup.startsWith("[@blue]")) {
                        continue;
                    }

                    String urlText = mMatcher.group(1);

                    SpannableStringBuilder link = createBuilder(urlText);
                    link.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.blue_52BDFB)), 0,
                            urlText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    dealStr.replace(mMatcher.start() + replaceLenth, mMatcher.end() + replaceLenth, link);
                    // Example: "[@blue]Hi[/@blue]" is 17 characters and "Hi" is 2, so later
                    // matches shift left by 15.
                    replaceLenth += urlText.length() - matcherGroup.length();
                }
            }
            return dealStr;
        }
    }

    public Context getContext() {
        return context;
    }

}
