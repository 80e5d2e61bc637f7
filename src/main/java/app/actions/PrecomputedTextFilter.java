/*
 * PagingFilter whose session hook does nothing; isPrecomputedText tests for PrecomputedTextCompat,
 * so null or plain strings give false.
 */
package app.actions;

import androidx.core.text.PrecomputedTextCompat;
import app.paging.PagingFilter;
import app.paging.SessionContext;

public class PrecomputedTextFilter implements PagingFilter {
    public boolean isPrecomputedText(CharSequence charSequence) {
        return charSequence instanceof PrecomputedTextCompat;
    }

    @Override
    public void onSession(SessionContext sessionContext) {
    }
}
