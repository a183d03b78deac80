/*
 * Runs a once-per-second countdown on a view that acts as a resend button. The button is disabled
 * on construction and enabled again when the count reaches zero or cancel is called. The context
 * must be an Activity and the view a TextView, since both are cast. A cancelled Timer cannot be
 * restarted, so each countdown needs a new instance.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class TimerUtil {

	private View btn_verifacation;
	private int countDown;
	private Timer timer;
	private Context context;
	
	public TimerUtil(Context context, int countDown, View btn_verifacation) {
		super();
		this.countDown = countDown;
		this.btn_verifacation = btn_verifacation;
		this.context = context;
		timer = new Timer();
		MyTimerTask task = new MyTimerTask();
		// The first tick runs at once, so a start value of 60 shows 59 immediately and reaches 0
		// after 59 seconds.
		timer.schedule(task, 0, 1000);
		btn_verifacation.setClickable(false);
	}
	
	public void cancel(){
		((TextView)btn_verifacation).setText("重新获得验证码");
		btn_verifacation.setClickable(true);
		timer.cancel();
	}
	
	class MyTimerTask extends TimerTask{
        @Override
        public void run() {
            ((Activity) context).runOnUiThread(new Runnable() {
                public void run() {
                    countDown-- ;  
                    if (countDown == 0) {
                    	((TextView)btn_verifacation).setText("重新获得验证码");
                    }else{
                    	((TextView)btn_verifacation).setText(countDown + "后重新获得验证码");
                    }
                    // Reaching zero resets the count to 60 and stops the timer, which ends this
                    // instance's countdown.
                    if(countDown<=0){
                    	countDown = 60;
                    	btn_verifacation.setClickable(true);
                    	timer.cancel();
                    }
                }
            });
        }   	
	}
}
