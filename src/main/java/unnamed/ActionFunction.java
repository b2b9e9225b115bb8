/*
 * Holds one of two lambda bodies, chosen by kind, and runs it in invoke on the input. Kind 0 runs
 * an account query against a database connection. Any other kind maps a back-stack entry to the
 * entry for its resolved destination. The first and second fields hold different types in each
 * case, and the casts in invoke rely on the creator pairing them with the right kind.
 */
package unnamed;

import com.obmevik.emailavn.data.entity.Account;

public final class ActionFunction implements CoroutineScopeHolder {

	/**
	 * Selects the branch in invoke: 0 is the account query and every other value is the back-stack
	 * mapping.
	 */
	public final int kind;

	public final Object first;
	public final Object second;

	public ActionFunction(int i, Object first, Object second) {
		this.kind = i;
		this.first = first;
		this.second = second;
	}

	@Override
	public final Object invoke(Object input) {
		int i = this.kind;
		switch (i) {
			case 0: {

				MultiTypeHolder multiTypeHolder = (MultiTypeHolder)this.first;
				Account account = (Account)this.second;
				DatabaseConnection db = (DatabaseConnection)input;

				// Takes the query object from the holder's secondary field and runs it with the
				// input connection and the stored account.
				return ((AccountQueries) multiTypeHolder.secondary).run(db, account);
			}
			default: {

				NavigatorHolder outer = (NavigatorHolder)this.first;
				PopFilter filter = (PopFilter)this.second;

				BackStackEntry backStackEntry2 = (BackStackEntry)input;

				// Throws when the input entry is null, before any field is read.
				Intrinsics.checkNotNullParameter(backStackEntry2, "backStackEntry");

				EntryState transientState1 = backStackEntry2.state;

				Destination sourceDestination = backStackEntry2.destination;
				if (sourceDestination == null) {
					sourceDestination = null;
				}
				// An entry with no destination can't be resolved, so the method returns null for
				// it.
				if (sourceDestination != null) {

					// Resolves the destination using the entry's current arguments and the stored
					// filter.
					Destination destination = outer.resolve(sourceDestination, transientState1.getArguments(), filter);
					if (destination != null) {
						// Returns the same entry instance when resolution gives an equal
						// destination, so no new entry is created. A different destination gets a
						// new entry whose arguments have that destination's defaults merged in.
						if (destination.equals(sourceDestination)) {
							return backStackEntry2;
						}
						return outer.getState().createEntry(destination, destination.withDefaults(transientState1.getArguments()));
					}
				}
				return null;
			}
		}
	}
}
