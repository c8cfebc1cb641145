/*
 * Shows the prohibited-items notice in the app's language and records that the user accepted it.
 * Submitting with the box ticked posts ProhibitedItemsAcceptedEvent and closes the screen.
 * CheckInFormActivity listens for that event to let its form be submitted.
 */
package com.jalmevel.corendonairlines.ui.activities.checkin;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;

import base.BaseActivity;
import app.base.BaseActivity2;

import events.ProhibitedItemsAcceptedEvent;

import org.greenrobot.eventbus.EventBus;

import utils.DimensionUtils;

public class ProhibitedItemsActivity extends BaseActivity2 {

    @BindView(R.id.check_agree)
    CheckBox checkAgree;

    @OnClick(R.id.back)
    public void close() {
        this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prohibited_items);
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.agree_text)).setMovementMethod(LinkMovementMethod.getInstance());

        ImageView imageView = (ImageView) findViewById(R.id.image1);
        ImageView imageView2 = (ImageView) findViewById(R.id.image2);
        App app = BaseActivity.app;
        // The lowercase app language is appended to each image name. For example, "EN" gives
        // "prohibited_items_1_en" and "prohibited_items_2_en".
        imageView.setImageResource(DimensionUtils.getDrawableResId(this, "prohibited_items_1_" + app.language.toLowerCase()));
        imageView2.setImageResource(DimensionUtils.getDrawableResId(this, "prohibited_items_2_" + app.language.toLowerCase()));
    }

    @OnClick(R.id.submit)
    public void submitTapped() {
        // With the box unticked, the tap does nothing and the screen stays open.
        if (checkAgree.isChecked()) {
            EventBus.getDefault().post(new ProhibitedItemsAcceptedEvent());
            this.finish();
        }
    }
}
