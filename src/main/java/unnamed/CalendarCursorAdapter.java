/*
 * Binds calendar rows from a Cursor into item views inflated from the given layout: a color
 * swatch, the display name and, below it, the owner account. Each view is looked up by id and
 * skipped when absent, so a layout may leave any of them out.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;

import com.emailonline.officemail.amoemail.R;

public final class CalendarCursorAdapter
extends ResourceCursorAdapter {
    public CalendarCursorAdapter(Context context, int layout, Cursor cursor) {
        super(context, layout, cursor);
    }

    @Override
    public final void bindView(View itemView, Context context, Cursor cursor) {
        View view = itemView.findViewById(R.id.color);
        // All three indexes are resolved on every bind, and getColumnIndexOrThrow throws
        // IllegalArgumentException if the projection lacks one, even when its view is absent.
        int colorColumn = cursor.getColumnIndexOrThrow("calendar_color");
        int nameColumn = cursor.getColumnIndexOrThrow("calendar_displayName");
        int ownerColumn = cursor.getColumnIndexOrThrow("ownerAccount");
        if (view != null) {
            view.setBackgroundColor(ColorResolver.getDisplayColor(context, cursor.getInt(colorColumn)));
        }
        TextView nameView = (TextView)itemView.findViewById(R.id.calendar_name);
        if (nameView != null) {
            String displayName = cursor.getString(nameColumn);
            nameView.setText(displayName);
            // The account view is only looked up inside the name check, so a layout without
            // calendar_name never sets it.
            TextView accountView = (TextView)itemView.findViewById(R.id.account_name);
            if (accountView != null) {
                String ownerAccount = cursor.getString(ownerColumn);
                accountView.setText(ownerAccount);
                // The owner account is only shown when it differs from the calendar name.
                int visibility = ownerAccount != null && !ownerAccount.equalsIgnoreCase(displayName) ? View.VISIBLE : View.GONE;
                // A null owner is hidden, and GONE gives up the row's space.
                accountView.setVisibility(visibility);
            }
        }
    }
}
