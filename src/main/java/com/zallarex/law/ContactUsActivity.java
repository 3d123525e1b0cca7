/*
 * Shows a contact form with a generated captcha image. Once the typed answer matches and the
 * subject and message are filled in, it hands them to an email app through a send chooser. The
 * current CaptchaGenerator is kept in a field shared by the refresh button, the send button and
 * validateCaptcha. Each of these may replace it with a fresh 600 by 150, four-character captcha
 * and redraw the image.
 */
package com.zallarex.law;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallarex.law.captcha.CaptchaGenerator;

public class ContactUsActivity extends BaseActivity
{
  EditText captchaField;
  CaptchaGenerator captcha;
  LinearLayout containerLayout;
  ImageView captchaImage;
  Button sendButton;
  EditText nameField;
  EditText subjectField;
  EditText messageField;
  View formView;
  ImageButton refreshButton;

  /**
   * Checks the trimmed entry against the current captcha. On a mismatch it marks the field with an
   * error and swaps in and displays a new captcha, so a wrong guess always uses up the challenge,
   * then returns false.
   */
  boolean validateCaptcha()
  {
    boolean status = true;
    if (!captcha.checkAnswer(captchaField.getText().toString().trim()))
    {
      captchaField.setError("Captcha is not match");
      status = false;
      captcha = new CaptchaGenerator(600, 150, 4, CaptchaGenerator.CaptchaStyle.NUMBERS_AND_LETTERS);
      captchaImage.setImageBitmap(captcha.getImage());
    }
    else
    {
      Log.d("Main", "captcha is match!");
    }
    return status;
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    containerLayout = ((LinearLayout)findViewById(R.id.container));
    LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    formView = inflater.inflate(R.layout.activity_contact_us, null, false);
    nameField = ((EditText)formView.findViewById(R.id.name));
    subjectField = ((EditText)formView.findViewById(R.id.subject));
    messageField = ((EditText)formView.findViewById(R.id.message));
    captchaImage = ((ImageView)formView.findViewById(R.id.captcha));
    captchaField = ((EditText)formView.findViewById(R.id.captcha_txt));
    refreshButton = ((ImageButton)formView.findViewById(R.id.refresh_captcha));
    sendButton = ((Button)formView.findViewById(R.id.send_btn));
    String screenTitle = getIntent().getStringExtra("screen_title");
    ((TextView)findViewById(R.id.app_title)).setText(screenTitle);

    // Must exist before any send click, because validateCaptcha reads this field.
    captcha = new CaptchaGenerator(600, 150, 4, CaptchaGenerator.CaptchaStyle.NUMBERS_AND_LETTERS);
    captchaImage.setImageBitmap(captcha.getImage());

    // Only changes the background colour on press and release. Returning false lets the event
    // continue, so the click listener below still fires.
    refreshButton.setOnTouchListener(new View.OnTouchListener()
    {
      @Override
      public boolean onTouch(View view, MotionEvent event)
      {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
          refreshButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {
          refreshButton.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        return false;
      }
    });

    refreshButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        captcha = new CaptchaGenerator(600, 150, 4, CaptchaGenerator.CaptchaStyle.NUMBERS_AND_LETTERS);
        captchaImage.setImageBitmap(captcha.getImage());
      }
    });
    // The captcha is checked first, so a wrong answer regenerates it even when the other fields
    // are empty.
    sendButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        if (validateCaptcha())
        {
          String mailSubject = subjectField.getText().toString();
          String messageBody = messageField.getText().toString();
          // Only the subject and message are required; text made only of whitespace passes this
          // check.
          if ((mailSubject.equalsIgnoreCase("")) || (messageBody.equalsIgnoreCase("")))
          {
            Toast.makeText(ContactUsActivity.this, "Please fill all required fields.", Toast.LENGTH_LONG).show();
          }
          else
          {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "info@company.example" });
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, mailSubject);
            emailIntent.putExtra(Intent.EXTRA_TEXT, messageBody);
            // The message/rfc822 type limits the chooser to apps that handle mail messages.
            emailIntent.setType("message/rfc822");
            ContactUsActivity.this.startActivity(Intent.createChooser(emailIntent, "Send email via:"));
          }
        }
      }
    });
    containerLayout.addView(formView);
  }
}
