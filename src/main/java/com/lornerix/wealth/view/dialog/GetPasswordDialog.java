package com.lornerix.wealth.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lornerix.wealth.R;

/**
 * 获取直播密码dialog: 显示客服微信号和二维码, 长按二维码保存到相册
 */
public class GetPasswordDialog extends Dialog {

    private TextView tvPrompt;
    private TextView tvWXUsername;
    private ImageView ivQRCode;

    public GetPasswordDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_get_password);
        tvPrompt = (TextView) findViewById(R.id.tv_prompt);
        tvWXUsername = (TextView) findViewById(R.id.tv_wx_username);
        ivQRCode = (ImageView) findViewById(R.id.iv_qr_code);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ivQRCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                saveQRCode();
                return true;
            }
        });
    }

    public void setPrompt(String prompt) {
        tvPrompt.setText(prompt);
    }

    public void setTvWXUsername(String wxUsername) {
        tvWXUsername.setVisibility(View.VISIBLE);
        tvWXUsername.setText(wxUsername);
    }

    public void wxUsernameGone() {
        tvWXUsername.setVisibility(View.GONE);
    }

    public void setORCode(String url) {
        ivQRCode.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(url).into(ivQRCode);
    }

    private void saveQRCode() {
        Drawable drawable = ivQRCode.getDrawable();
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable) {
            bitmap = ((com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable) drawable).getBitmap();
        }
        if (bitmap == null) {
            return;
        }
        String uri = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap, "qrcode", null);
        Toast.makeText(getContext(), uri != null ? "二维码已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
    }
}
