/*
 * Refreshes the recipient chips of a RecipientEditTextView. onPreExecute gathers the sorted
 * recipients plus any tokens in N and rebuilds chips for valid, still-attached ones, handing them
 * to ChipUpdater on the main looper; doInBackground then cancels any task held in T, collects an
 * address through h for each token and passes them to the adapter's f with a callback that carries
 * this task and the token list.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;

import com.android.ex.chips.RecipientEditTextView;

import java.util.ArrayList;
import java.util.Collections;

public final class RecipientLookupTask extends AsyncTask {
    public final RecipientEditTextView recipientView;

    public RecipientLookupTask(RecipientEditTextView view) {
        this.recipientView = view;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        RecipientEditTextView editor = this.recipientView;
        // A task already stored in T is cancelled, with interruption allowed, before the lookup
        // starts.
        AsyncTask task = this.recipientView.T;
        if (task != null) {
            AsyncTask task2 = this.recipientView.T;
            task2.cancel(true);
        }
        ArrayList tokens = new ArrayList<>();
        Collections.addAll(tokens, editor.getSortedRecipients());
        ArrayList pending = this.recipientView.N;
        // N may be null; when present its tokens follow the sorted recipients, the same order
        // onPreExecute uses.
        if (pending != null) {
            tokens.addAll(this.recipientView.N);
        }
        ArrayList addresses = new ArrayList<>();
        int tokenCount = tokens.size();
        for (int i = 0; i < tokenCount; i++) {
            TokenSpan token = (TokenSpan) tokens.get(i);
            // Null tokens are skipped, so addresses can be shorter than tokens.
            if (token != null) {
                addresses.add(this.recipientView.h(token.getPayload()));
            }
        }
        // The callback gets the full token list, nulls included.
        this.recipientView.getAdapter().f(addresses, new EmailDiffCallback(4, this, tokens));
        return null;
    }

    @Override
    public final void onPreExecute() {
        ArrayList tokens = new ArrayList<>();
        RecipientEditTextView editor = this.recipientView;
        Collections.addAll(tokens, editor.getSortedRecipients());
        ArrayList pending = this.recipientView.N;
        if (pending != null) {
            tokens.addAll(this.recipientView.N);
        }
        // chips stays index-aligned with tokens: each token gets either a new chip or a null
        // placeholder.
        ArrayList chips = new ArrayList<>(tokens.size());
        int i = 0;
        int n = tokens.size();
        while (i < n) {
            TokenSpan token = (TokenSpan) tokens.get(i);
            i++;
            // A chip is built only if the destination is valid and the token is still a span in
            // the text; getSpanStart returns -1 for a removed span.
            if (RecipientEntry.isValid(token.getPayload().destination)
                    && this.recipientView.getSpannable().getSpanStart(token) != -1) {
                Chip pendingChip = createChip(token.getPayload());
                chips.add(pendingChip);
                continue;
            }
            chips.add(null);
        }
        updateChipsOnMain(tokens, chips);
    }

    public final void updateChipsOnMain(ArrayList tokens, ArrayList chips) {
        // An empty list means there is nothing to update.
        if (chips.size() <= 0) {
            return;
        }
        ChipUpdater updater = new ChipUpdater(this, tokens, chips, 0);
        // Runs the updater directly when already on the main looper; otherwise it is posted
        // through t instead of run on this thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            updater.run();
            return;
        }
        RecipientEditTextView recipientEditTextView = this.recipientView;
        recipientEditTextView.t.post(updater);
    }

    public final Chip createChip(RecipientEntry entry) {
        try {
            RecipientEditTextView recipientEditTextView = this.recipientView;
            // While J is set no chip is created and null is returned, as it is when g throws a
            // NullPointerException, which is logged.
            if (recipientEditTextView.J) {
                return null;
            }
            RecipientEditTextView recipientEditTextView2 = this.recipientView;
            return recipientEditTextView2.g(entry);
        } catch (NullPointerException e) {
            Log.e("RecipientEditTextView", e.getMessage(), e);
            return null;
        }
    }
}
