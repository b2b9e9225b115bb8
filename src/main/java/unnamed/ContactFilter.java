package unnamed;

import android.widget.Filter;

import com.obmevik.emailavn.data.entity.Contact;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Picks the contacts whose address or name contains the typed text, ignoring case. */
public final class ContactFilter extends Filter {
    public final ContactSuggestionAdapter adapter;

    public ContactFilter(ContactSuggestionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        List<Contact> matches = new ArrayList<>();
        List<? extends Contact> contacts = adapter.allContacts;
        if (constraint != null && contacts != null) {
            String query = constraint.toString().trim().toLowerCase(Locale.ROOT);
            for (Contact contact : contacts) {
                if (contains(contact.email, query) || contains(contact.name, query)) {
                    matches.add(contact);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    private static boolean contains(String text, String query) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(query);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.clear();
        if (results.values != null) {
            adapter.addAll((List<Contact>) results.values);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return ((Contact) resultValue).email;
    }
}
