/*
 * Wraps an Android Dialog that shows the dialog_select layout with a title, a message and two
 * buttons. The constructor creates and shows the dialog at once and only then finds its views, so
 * callers set text and listeners on a dialog that is already visible. The back key cancels it, but
 * a touch outside does not.
 */
package app.obrotec.com.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.vrku.com.vrku.R;

public class SelectDialog {
	final Context context;
	public Dialog ad;
	Button btnCancel, btnSubmit;
	TextView tvTitle, tvContent;

	public SelectDialog(Context context) {
		super();
		this.context = context;
		ad = new Dialog(context, R.style.dialog);
		ad.show();
		ad.setCancelable(true);
		Window window = ad.getWindow();
		window.setContentView(R.layout.dialog_select);
		tvTitle = (TextView) window.findViewById(R.id.tvTitle);
		tvContent = (TextView) window.findViewById(R.id.tvContent);
		btnCancel = (Button) window.findViewById(R.id.btnCancel);
		btnSubmit = (Button) window.findViewById(R.id.btnSubmit);
		setCancelNotClicked();
	}

	public void setTitleAndMessage(String title, String message) {
		tvTitle.setText(title);
		// The full-width semicolon becomes a line break, so "a；b" is shown on two lines.
		tvContent.setText(message.replace("；", "\n"));
	}

	public void setNegativeButton(String text, View.OnClickListener listener) {
		btnCancel.setText(text);
		btnCancel.setOnClickListener(listener);
	}

	public void setPositiveButton(String text, View.OnClickListener listener) {
		btnSubmit.setText(text);
		btnSubmit.setOnClickListener(listener);
	}

	public void dismiss() {
		ad.dismiss();
	}

	public void setCancelNotClicked() {
		ad.setCanceledOnTouchOutside(false);
	}
}
