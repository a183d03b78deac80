/*
 * Builds a settings row as a compound view. It inflates a row layout into itself, finds the text,
 * icon, bottom line and container, and applies three custom attributes from XML: whether the
 * bottom line shows, the text and the icon. All four constructors end in initWithAttributes, and
 * the shorter ones chain down with null attributes and a zero default style. A click that no
 * listener handled still plays the standard click sound.
 */
package app.obrotec.com.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vrku.com.vrku.R;

public class MyItem extends LinearLayout {
    

    private TextView tv_ ;
    private ImageView ivImage ;
    private RelativeLayout relItem;
    private View viewLine ;
    private boolean isShowText = true ;
    private boolean editable = true ;
    
    public MyItem(Context context){
        this(context, null) ;
    }
    
    public MyItem(Context context, AttributeSet attrs){
        this(context, attrs, 0) ;
    }
    
    public MyItem(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initWithAttributes(context, attrs, defStyleAttr, 0) ;
    }
    
    /**
     * Only available from API 21 on, where the four-argument LinearLayout constructor exists.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MyItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
        initWithAttributes(context, attrs, defStyleAttr, defStyleRes) ;
    }
    
    private void initWithAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        // attachToRoot is true, so the inflated children become this view's children and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.profile_content_view, this, true) ;

        tv_ = (TextView) findViewById(R.id.tv_) ;
        ivImage = (ImageView) findViewById(R.id.ivImage) ;
        relItem = (RelativeLayout) findViewById(R.id.relItem) ;
        viewLine = findViewById(R.id.viewLine) ;


        // Lets the whole row respond to taps and reach performClick even when no click listener is
        // set.
        setClickable(true) ;
        
        final Resources.Theme theme = context.getTheme() ;
        final TypedArray a = theme.obtainStyledAttributes(attrs,
                R.styleable.MyItem,
                defStyleAttr,
                defStyleRes
        ) ;
        
        // Only attributes actually given in XML or a style are visited, so any unset one keeps the
        // layout's default.
        final int N = a.getIndexCount() ;
        for(int i = 0; i < N; ++i){
            final int attr = a.getIndex(i) ;
            // getIndex returns a position within R.styleable.MyItem, so cases 0 to 2 depend on the
            // order the attributes are declared there.
            switch (attr){
                case 0:   //显示或隐藏底线
                    // Defaults to true. False uses INVISIBLE, so the line keeps its space and the
                    // row height does not change.
                    boolean isShow = a.getBoolean(attr, true);
                    if(isShow) {
                        viewLine.setVisibility(View.VISIBLE);
                    }
                    else {
                        viewLine.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 1:  //文字内容
                    tv_.setText(a.getText(attr));
                    break;
                case 2://图标
                    ivImage.setImageDrawable(a.getDrawable(attr));
                    break;
            }
        }
        // Returns the TypedArray to the system pool, so it must not be read after this.
        a.recycle();
    }
    
    
    @Override
    public boolean performClick() {
        final boolean handled = super.performClick();
        // View.performClick plays the sound itself only when a click listener ran. This covers the
        // other case, so the sound plays on every click.
        if(!handled) playSoundEffect(SoundEffectConstants.CLICK);
        return handled;
    }


}
