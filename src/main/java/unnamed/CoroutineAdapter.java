/*
 * A continuation that can be awaited; `await` hands the caller's continuation to `awaitInternal`
 * and returns what it yields.
 */
package unnamed;

public class CoroutineAdapter extends AbstractContinuation implements AwaitableJob {
	@Override
	public final Object await(BaseContinuation baseContinuation) {
		Object result = awaitInternal(baseContinuation);
		return result;
	}

	public CoroutineAdapter(CoroutineScopeContext context, boolean active) {
		super(context, active);
	}
}
