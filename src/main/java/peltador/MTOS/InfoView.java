/*
 * Activity that shows the infoview layout and finishes itself when exitInfo runs.
 */
package peltador.MTOS;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import peltador.HelloAndroid.R;

public class InfoView extends Activity {
	Start h;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.infoview);
		System.out.println("intent onCreate");
	}

	/**
	 * Overload, not a lifecycle callback: Android calls only onCreate(Bundle), so this runs only
	 * if called directly.
	 */
	public void onCreate(Bundle icicle, Start h) {
		super.onCreate(icicle);
		setContentView(R.layout.infoview);
		System.out.println("OVERRIDE intent onCreate");

	}

	public void exitInfo(View v) {
		System.out.println("ExitInfo");
		this.finish();
	}

}
