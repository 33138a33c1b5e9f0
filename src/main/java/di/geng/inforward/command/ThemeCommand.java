/*
 * Applies shared theme colors and font sizes to single views. SetupViewTheme picks a color from
 * SharedInstanceCommand by view kind and passes it to SetViewColor. SetViewColor tints image views
 * with a color filter and sets both text and hint color on text views. Views of any other kind are
 * left unchanged by both color methods.
 */
package di.geng.inforward.command;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class ThemeCommand {
    public static void SetupViewTheme(View v)
    {
        // White is only a fallback for views that are neither images nor text, and SetViewColor
        // ignores those views anyway.
        int textColor = Color.WHITE;

        if (v instanceof ImageView)
            textColor = SharedInstanceCommand.GetImageViewColor();
        else if(v instanceof TextView)
            textColor = SharedInstanceCommand.GetTextViewColor();
        else if(v instanceof EditText)
            textColor = SharedInstanceCommand.GetTextViewColor();

        SetViewColor(v, textColor);
    }

    public static void SetViewColor(View v, int c)
    {
        if (v instanceof ImageView)
            ((ImageView) v).setColorFilter(c);
        else if(v instanceof TextView){
            ((TextView) v).setTextColor(c);
            ((TextView) v).setHintTextColor(c);
        }
        else if(v instanceof EditText)
        {
            ((EditText) v).setTextColor(c);
            ((TextView) v).setHintTextColor(c);
        }
    }

    /**
     * The small size comes from SharedInstanceCommand, so each call reflects the value stored at
     * that moment.
     */
    public static void SetViewTextFontSizeToSmall(View v)
    {
        SetViewTextFontSize(v, SharedInstanceCommand.GetTextFontSizeSmall());
    }

    /**
     * TextView.setTextSize reads this value in scaled pixels, so the result follows the user's
     * font scale.
     */
    public static void SetViewTextFontSize(View v, int size)
    {
        if(v instanceof TextView)
        {
            ((TextView) v).setTextSize(size);
        }
        else if (v instanceof EditText)
        {
            ((EditText) v).setTextSize(size);
        }
    }
}
