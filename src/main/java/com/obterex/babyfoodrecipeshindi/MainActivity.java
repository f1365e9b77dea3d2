/*
 * Splash screen: shows activity_main, then a background thread waits about one second, closes it
 * and opens DispMenu.
 */
package com.obterex.babyfoodrecipeshindi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MainActivity extends Activity {

	private Thread splashThread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		splashThread = new Thread() {
			@Override
			public void run() {
				try {
					// wait needs the thread's own monitor held; an interrupt ends the wait early
					// but still proceeds.
					synchronized (this) {
						wait(1000);
					}
				} catch (InterruptedException ex) {
				}
				finish();

				Intent intent = new Intent(MainActivity.this, DispMenu.class);
				startActivity(intent);
			}
		};

		splashThread.start();
	}
}
