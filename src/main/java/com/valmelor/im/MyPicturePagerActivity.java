/*
 * Full-screen viewer for a chat image: it loads the remote URI of the ImageMessage passed as the
 * "message" extra and closes on tap.
 */
package com.valmelor.im;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.valmelor.sefgk.R;
import com.valmelor.util.ImageLoadUtils;

import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class MyPicturePagerActivity extends FragmentActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mypicturepager);
    ImageView ivImage = findViewById(R.id.iv_image);
    if (null != getIntent()
        .getParcelableExtra("message")) {
      // Assumes the extra is a Message whose content is an ImageMessage; any other content type
      // fails the cast.
      ImageLoadUtils.loadImg(
          ivImage,
          ((ImageMessage) ((Message) getIntent().getParcelableExtra("message")).getContent())
              .getRemoteUri());
      // The close-on-tap listener is attached only when an image was given.
      ivImage.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
          });
    }
  }
}
