/*
 * An input filter that keeps only those inserted characters which, each on its own, fully match
 * the given regular expression.
 */
package app.support;

import android.text.InputFilter;
import android.text.Spanned;

public final class RegexInputFilter implements InputFilter {

    public final String pattern;

    public RegexInputFilter(String pattern)
    {
        this.pattern=pattern;
    }


    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder builder=new StringBuilder();
        for(int i=start; i < end; i++)
        {
            char character=source.charAt(i);
            String st=Character.toString(character);
            // String.matches needs the whole one-character string to match, so "[0-9]" keeps
            // digits. Because a new String is always returned, spans on the inserted text are
            // dropped.
            boolean matches=st.matches(this.pattern);
            if(matches)
                builder.append(character);
        }
        return builder.toString();
    }
}
