package unnamed;

import android.app.Application;

import com.obmevik.emailavn.data.push.PushLinkResult;

import java.util.Iterator;

public final class PushLinkViewModel extends AppViewModel {

	public final ValueStore handle;
	public final MutableLiveSource phase;

	public LaunchedJob pendingJob;
	public LaunchedJob linkJob;

	public final SingleEvent events;

	public PushLinkViewModel(Application application, ValueStore savedHandle) {

		Intrinsics.checkNotNullParameter(application, "application");

		Intrinsics.checkNotNullParameter(savedHandle, "handle");

		super(application);

		this.handle = savedHandle;

		String phasePropertyKey = "phase";

		String phase1 = (String) savedHandle.get(phasePropertyKey);

		VerificationState nextState3;

		if (phase1 == null) {
			nextState3 = null;
		} else {
			nextState3 = VerificationState.valueOf(phase1);
		}

		VerificationState defaultState = VerificationState.INVITE;
		VerificationState nextState4 = nextState3;
		if (nextState4 == null) {
			nextState4 = defaultState;
		}

		MutableLiveSource phaseState = new MutableLiveSource(nextState4);

		this.phase = phaseState;

		this.events = new SingleEvent();
	}

	@Override
	public final void onCleared() {

		cancelPendingJob();
	}

	public final void complete(PushLinkResult pushLinkResult, boolean persist) {

		cancelPendingJob();

		if (persist) {
			ResultCache cache = PushLinkStore.cache;
			PushLinkStore.save(getApp(), pushLinkResult);
		}

		Clock.recordPushLinkResult(getApp(), getEmail(), pushLinkResult.getSuccess());
		LinkNotifier.refresh(getApp());

		VerificationState nextState;

		boolean success = pushLinkResult.getSuccess();
		if (success) {
			nextState = VerificationState.SUCCESS;
		} else {
			nextState = VerificationState.FAILED;
		}

		PushLinkError error = pushLinkResult.getError();

		String name = nextState.name();

		ValueStore c1 = this.handle;
		c1.set(name, "phase");

		String errorName = null;
		if (error != null) {
			errorName = error.name();
		}
		c1.set(errorName, "error");
		this.phase.setValue(nextState);
	}

	public final void startLink(PushLinkError optionalError) {

		Job operationJob = this.linkJob;
		boolean operationActive = true;
		if (operationJob == null || !operationJob.isActive()) {
			operationActive = false;
		}
		if (operationActive) {
			return;
		}

		cancelPendingJob();

		String pushLinkEmail = getEmail();

		AccountTypeCompanion accountTypeHelper = AccountTypes.Companion;

		int accountType = AccountStore.getCurrentAccount().getAccountType();

		accountTypeHelper.getClass();

		AccountTypes accountProvider = AccountTypeCompanion.fromType(accountType);

		if (pushLinkEmail != null) {

			boolean emailBlank = StringUtils.isBlank(pushLinkEmail);

			if (!emailBlank && accountProvider != null) {

				this.linkJob = DebugLog.launch(
					StringHelper.scopeOf(this),
					null,
					null,
					new PushLinkCoroutine(this, pushLinkEmail, accountProvider, optionalError, null),
					3
				);

				return;
			}
		}
		fail(optionalError);
	}

	public final void fail(PushLinkError optionalError) {

		cancelPendingJob();

		PushLinkResultCompanion result = PushLinkResult.Companion;
		AccountTypes m365Account = AccountTypes.M365;
		long timestamp = System.currentTimeMillis();

		result.getClass();

		Intrinsics.checkNotNullParameter(optionalError, "error");

		String name = null;

		if (m365Account != null) {
			name = m365Account.getId();
		}

		PushLinkResult result2 = new PushLinkResult(false, name, null, optionalError.name(), timestamp);

		boolean persistResult = true;
		complete(result2, persistResult);
	}

	public final String getEmail() {
		return (String) this.handle.get("email");
	}

	public final PushLinkError getError() {
		String error2 = (String) this.handle.get("error");
		PushLinkError error = null;

		if (error2 != null) {

			Iterator iterator = PushLinkError.getEntries().iterator();

			while (iterator.hasNext()) {
				Object element = iterator.next();

				boolean isElement = Intrinsics.areEqual(((PushLinkError) element).name(), error2);

				if (isElement) {
					error = (PushLinkError) element;
					break;
				}
			}
		}
		return error;
	}

	public final void register() {

		LiveSource phaseState = this.phase;

		Object phaseValue = phaseState.getValue();

		VerificationState loadingState = VerificationState.LOADING;

		if (phaseValue == loadingState) {
			return;
		}

		String pushLinkEmail = getEmail();

		AccountTypeCompanion accountTypeHelper = AccountTypes.Companion;

		int accountType = AccountStore.getCurrentAccount().getAccountType();

		accountTypeHelper.getClass();

		AccountTypes accountProvider = AccountTypeCompanion.fromType(accountType);

		if (pushLinkEmail != null) {
			boolean emailBlank = StringUtils.isBlank(pushLinkEmail);
			if (!emailBlank && accountProvider != null) {

				String phaseName = loadingState.name();

				ValueStore c1 = this.handle;
				c1.set(phaseName, "phase");
				c1.set(null, "error");
				phaseState.setValue(loadingState);

				DebugLog.launch(
					StringHelper.scopeOf(this),
					null,
					null,
					new PushLinkCoroutine2(this, pushLinkEmail, accountProvider, null),
					3
				);

				return;
			}
		}
		DebugLog.log(new Object[]{"PushLinkViewModel", "khong du dieu kien de dang ky"});
		PushLinkError errorCode = PushLinkError.UNKNOWN_ERROR;
		fail(errorCode);
	}

	public final void cancelPendingJob() {

		Job preProcessJob = this.pendingJob;
		if (preProcessJob != null) {
			preProcessJob.cancel(null);
		}

		this.pendingJob = null;
	}
}
