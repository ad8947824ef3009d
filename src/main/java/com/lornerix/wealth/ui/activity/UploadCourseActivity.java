/*
 * Shows a page with link-styled text whose content opens in a viewer when tapped, plus a back
 * button that closes the page.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;

public class UploadCourseActivity extends BaseActivityB{
    private ImageView backBar;
    private TextView tvUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_course);
        tvUrl = findViewById(R.id.tvUrl);
        backBar = (ImageView) findViewById(R.id.back_bar);
        backBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // setFlags replaces all paint flags with underline alone, so anti-aliasing is switched
        // back on by the next line.
        tvUrl.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG ); //下划线
        tvUrl.getPaint().setAntiAlias(true);//抗锯齿
        tvUrl.setTextColor(Color.parseColor("#fec000"));
        tvUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The displayed text itself is parsed as the URI and handed to ACTION_VIEW, so
                // whatever text the layout holds is what gets opened.
                Uri content_url = Uri.parse(tvUrl.getText().toString());
                intent.setData(content_url);
                startActivity(intent);
            }
        });
    }
}
