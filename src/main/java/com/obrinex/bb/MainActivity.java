package com.obrinex.bb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;

/**
 * Lets the user pick a birth date and opens DetailsActivity for it; the year is never read.
 */
public class MainActivity extends Activity {

	private DatePicker datePicker;
	private Button buttongo;

	private int month = 1, day = 1;
	private boolean showOnce = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		datePicker = findViewById(R.id.datePicker);

		buttongo = findViewById(R.id.buttonGO);
		buttongo.setOnClickListener(new View.OnClickListener() {
			@Override
            public void onClick(View view) {
				// Clearing focus commits any text typed into the picker before its values are
				// read.
				datePicker.clearFocus();
				month = datePicker.getMonth(); // 西曆月份, 0 ~ 11
				day = datePicker.getDayOfMonth(); // 西曆 day

				Intent toDetail = new Intent(MainActivity.this, DetailsActivity.class);
				// These keys must match the ones DetailsActivity reads.
				toDetail.putExtra("MONTH", month);
				toDetail.putExtra("DAY", day);
				startActivity(toDetail);
			}
		});
	}

	/** This is a callback that the activity receives when
	 * the user resumes the act. in the foreground after the user has
	 * navigated back or left the activity:*/
	@Override
	protected void onResume() {
		super.onResume();


	}

	/** This is a callback that the system calls when a user uses the Back
	 *  button to navigate back to the previous activity
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Uses the same rule as DetailsActivity: the height in pixels of the first {width, height}
	 * pair that fits widthPixels and heightPixels, else 50 dp. At density 1.5 and 720 px wide, 728
	 * needs 1092 px and fails, while 468 needs 702 px and fits, so 60 * 1.5 = 90 is returned.
	 */
	public static Integer getOptimalSlotSize(Activity activity) {
		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
	    // The screen may be in portrait or landscape, so both dimensions are checked

	    double density = outMetrics.density;
	    double widthPixels = outMetrics.widthPixels;
	    double heightPixels = outMetrics.heightPixels;

	    // Banner sizes as {width, height} pairs in dp, largest first
	    final double[] adMobBannerSizes = new double[]{728, 90, 468, 60, 320, 50};
	    for (int i=0;i<=5;i+=2){
	        if (adMobBannerSizes[i]*density<=widthPixels
	                && adMobBannerSizes[i+1]*density<=heightPixels)
	        {
	            return (int)(adMobBannerSizes[i+1]*density);
	        }
	    }

	    //Goes with the default 320 x 50 px = 320dp x 50dp
	    return (int)(50*density);
	}

	@Override
    public void onStart() {
        super.onStart();

    }

	@Override
    public void onStop() {
		super.onStop();

	}

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.menu_about:
        	// Stays null if the package lookup throws, and the dialog is still shown.
        	String version = null;
			try {
				version = getPackageManager().getPackageInfo( getPackageName(), 0 ).versionName;
			} catch (Exception e) {
				e.printStackTrace();
			}

			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
			dialogBuilder.setTitle(R.string.dialog_about);

			String about_info = String.format(getString(R.string.dialog_about_detial), version);

			dialogBuilder.setMessage(about_info);
			dialogBuilder.setNegativeButton(R.string.dialog_close,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});
			dialogBuilder.show();
			break;
            case R.id.menu_privacy:
                Uri uri = Uri.parse("http://apps.example/privacy_policy.php?appCode=6&Ver=2");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
    		break;
        }
        // Every item, including unmatched ones, is reported as handled.
        return true;
    }

}
