package com.lornerix.wealth.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.widget.EditText;
import android.widget.TextView;

import com.lornerix.wealth.R;

/**
 * 输入评论/回答的dialog: 与 CommentArticleDialog 相同, 另外可以设置输入框提示语和发送按钮文字
 * (两项在 show 之前设置, 界面创建时生效)
 */

public class GameCommentDialog extends CommentArticleDialog {

    private String editCommentHint;
    private String sendText;
    private boolean created;

    public GameCommentDialog(Context context, @LayoutRes int layoutRes) {
        super(context, layoutRes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
        applyTexts();
    }

    public void setEditCommentHint(String editCommentHint) {
        this.editCommentHint = editCommentHint;
        applyTexts();
    }

    public void setSendText(String sendText) {
        this.sendText = sendText;
        applyTexts();
    }

    private void applyTexts() {
        if (!created) {
            return;
        }
        EditText edtComment = (EditText) findViewById(R.id.edt_comment);
        if (edtComment != null && editCommentHint != null) {
            edtComment.setHint(editCommentHint);
        }
        TextView tvSend = (TextView) findViewById(R.id.tv_sendMsg);
        if (tvSend != null && sendText != null) {
            tvSend.setText(sendText);
        }
    }
}
