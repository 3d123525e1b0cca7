/*
 * Shows a splash screen whose progress bar a worker thread fills from 0 to 100, then starts
 * MainActivity. The progress field is written by the worker and read by runnables posted to
 * handler, which run on the main thread.
 */
package com.zallarex.law;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;

public class SplashActivity extends Activity {
    private static int SPLASH_DELAY = 3000;

    ProgressBar progressBar;
    /**
     * Each posted runnable reads progress when it runs, not when it was posted, so the bar may
     * skip values the worker has already passed.
     */
    private int progress=0;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        progressBar =(ProgressBar) findViewById(R.id.progress);
        progress =0;
        // The worker thread counts to 100 with 40 ms sleeps, about 4 seconds in total, then opens
        // the main screen and finishes the splash, unless the splash was closed or recreated
        // meanwhile.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while(progress<100){
                    progress +=1;
                    try {
                        // An interrupt only cuts this one sleep short; the loop still runs until
                        // progress reaches 100.
                        Thread.sleep(40);
                    }catch (InterruptedException e){
                        e.printStackTrace();
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setProgress(progress);
                        }
                    });
                }
                if (isFinishing() || isDestroyed()) return;
                Intent i = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(i);
                SplashActivity.this.finish();
            }
        }).start();
    }
}
