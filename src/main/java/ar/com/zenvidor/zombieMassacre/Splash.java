/*
 * Shows the splash layout, then moves on to the puzzle screen. Without a wifi or mobile connection
 * it moves on at once. Otherwise it moves on after the ad controller's opt-in prompt reports an
 * opt-in.
 */
package ar.com.zenvidor.zombieMassacre;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dallevel.marketing.Utils;
import com.pad.android.listener.AdNotificationListener;
import com.pad.android.listener.AdOptinListener;
import com.pad.android.xappad.AdController;

public class Splash extends Activity 
{ 		 	      			 
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        boolean show = Utils.checkInternetConnection(Splash.this);
        if (show)
        {
   		 	// The notification listener callbacks are empty, so only the opt-in callback below
   		 	// moves the app on.
   		 	AdController myController = new AdController(getApplicationContext(),"YOUR_SECTION_ID_2", new AdNotificationListener() {
   		 	public void onAdNotificationResumed() {}
   		 	public void onAdNotificationPaused() { } }
   		 	);

   		 	myController.loadOptin(this, "YOUR_SECTION_ID_2",new AdOptinListener() {
   		 	          public void onAdOptin() { 
   		 	        	 launchMain();
   		 	          } 
   		 	                                                       }
   		 	);
        }else {
        	launchMain();
        }
    }
    
    public void launchMain()
    {
    	// Finishing before the next activity starts keeps the splash out of the back stack, so
    	// Back does not return here.
    	this.finish();
	 	Intent i = new Intent(this, PuzzleLandscape.class);
	 	startActivity(i);
    }
    
    
}
