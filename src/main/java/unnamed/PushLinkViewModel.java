/*
 * Drives a push-link verification flow. The flow's state is stored in a SavedStateHandle under
 * "phase", "error" and "email", and the phase LiveData mirrors it. register sets LOADING and
 * starts the registration coroutine. startLink starts a connect job unless one is already active.
 * Both go to fail when the email is blank or the account type is unknown. fail builds an
 * unsuccessful PushLinkResult and passes it to complete, which saves the result, updates the link
 * status, refreshes email sync and sets SUCCESS or FAILED. The pending job is cancelled at each of
 * these transitions and when the model is cleared.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.obmevik.emailavn.data.push.PushLinkResult;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

import java.util.Iterator;

public final class PushLinkViewModel extends AppViewModel {

	public final SavedStateHandle handle;
	/**
	 * Starts from the saved "phase" name, or INVITE when nothing is saved, so the flow resumes
	 * after process recreation.
	 */
	public final MutableLiveData<VerificationState> phase;

	/**
	 * Cancelled and set to null by cancelPendingJob.
	 */
	public Job pendingJob;
	/**
	 * Holds the connect job started by startLink. While it is active, further startLink calls do
	 * nothing.
	 */
	public Job linkJob;

	public final MutableLiveData<UiEffect> events;

	public PushLinkViewModel(Application application, SavedStateHandle savedHandle) {

		super(application);

		Intrinsics.checkNotNullParameter(application, "application");

		Intrinsics.checkNotNullParameter(savedHandle, "handle");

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

		MutableLiveData<VerificationState> phaseState = new MutableLiveData<>(nextState4);

		this.phase = phaseState;

		this.events = new MutableLiveData<>();
	}

	@Override
	public final void onCleared() {

		cancelPendingJob();
	}

	/**
	 * Cancels the pending job first. The result is saved to PushLinkResultStore only when persist
	 * is true. The link flag and email sync are updated in every case. The saved "phase" and
	 * "error" are written before the LiveData, so saved state already matches what observers
	 * receive. A null error stores null under "error", clearing any earlier one.
	 */
	public final void complete(PushLinkResult pushLinkResult, boolean persist) {

		cancelPendingJob();

		if (persist) {
			PushLinkResultStore.save(getApplication(), pushLinkResult);
		}

		ProcessHelper.setLinked(getApplication(), getEmail(), pushLinkResult.getSuccess());
		EmailSyncUtils.refreshEmailSync(getApplication());

		VerificationState nextState;

		boolean success = pushLinkResult.getSuccess();
		if (success) {
			nextState = VerificationState.SUCCESS;
		} else {
			nextState = VerificationState.FAILED;
		}

		PushLinkError error = pushLinkResult.getError();

		String name = nextState.name();

		SavedStateHandle c1 = this.handle;
		c1.set("phase", name);

		String errorName = null;
		if (error != null) {
			errorName = error.name();
		}
		c1.set("error", errorName);
		this.phase.setValue(nextState);
	}

	/**
	 * Returns at once while a connect job is active, so a second call can't start a parallel
	 * connection. The connect job is launched only for a non-blank email and an account type that
	 * fromType recognizes; otherwise the flow fails with the given error.
	 */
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

		int accountType = MailUtils.getCurrentAccount().getAccountType();

		accountTypeHelper.getClass();

		AccountTypes accountProvider = AccountTypeCompanion.fromType(accountType);

		if (pushLinkEmail != null) {

			boolean emailBlank = StringUtils.isBlank(pushLinkEmail);

			if (!emailBlank && accountProvider != null) {

				this.linkJob = PushLinkCoroutineKt.launchConnect(this, pushLinkEmail, accountProvider, optionalError);

				return;
			}
		}
		fail(optionalError);
	}

	/**
	 * Builds a result that is always unsuccessful. It carries the id of a fixed account type, no
	 * second value, the error's name and the current time, and complete always saves it. The error
	 * is checked for null before its name is read.
	 */
	public final void fail(PushLinkError optionalError) {

		cancelPendingJob();

		PushLinkResult.Companion result = PushLinkResult.Companion;
		AccountTypes m365Account = AccountTypes.M365;
		long timestamp = System.currentTimeMillis();

		result.getClass();

		Intrinsics.checkNotNullParameter(optionalError, "error");

		String name = null;

		if (m365Account != null) {
			name = m365Account.id;
		}

		PushLinkResult result2 = new PushLinkResult(false, name, null, optionalError.name(), timestamp);

		boolean persistResult = true;
		complete(result2, persistResult);
	}

	public final String getEmail() {
		return (String) this.handle.get("email");
	}

	/**
	 * Maps the saved "error" name back to a PushLinkError by scanning the entries. A missing or
	 * unrecognized name gives null rather than an exception.
	 */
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

	/**
	 * Ignored while the phase is LOADING, so it can't start a second registration. Before
	 * launching, it saves LOADING, clears the saved error and publishes LOADING. A missing or
	 * blank email, or an unknown account type, logs a message and fails with UNKNOWN_ERROR.
	 */
	public final void register() {

		MutableLiveData<VerificationState> phaseState = this.phase;

		Object phaseValue = phaseState.getValue();

		VerificationState loadingState = VerificationState.LOADING;

		if (phaseValue == loadingState) {
			return;
		}

		String pushLinkEmail = getEmail();

		AccountTypeCompanion accountTypeHelper = AccountTypes.Companion;

		int accountType = MailUtils.getCurrentAccount().getAccountType();

		accountTypeHelper.getClass();

		AccountTypes accountProvider = AccountTypeCompanion.fromType(accountType);

		if (pushLinkEmail != null) {
			boolean emailBlank = StringUtils.isBlank(pushLinkEmail);
			if (!emailBlank && accountProvider != null) {

				String phaseName = loadingState.name();

				SavedStateHandle c1 = this.handle;
				c1.set("phase", phaseName);
				c1.set("error", null);
				phaseState.setValue(loadingState);

				PushLinkCoroutine2Kt.launchRegister(this, pushLinkEmail, accountProvider);

				return;
			}
		}
		Logger.log(new Object[]{"PushLinkViewModel", "khong du dieu kien de dang ky"});
		PushLinkError errorCode = PushLinkError.UNKNOWN_ERROR;
		fail(errorCode);
	}

	/**
	 * Safe to call repeatedly: a null job is skipped and the field ends up null either way.
	 */
	public final void cancelPendingJob() {

		Job preProcessJob = this.pendingJob;
		if (preProcessJob != null) {
			preProcessJob.cancel(null);
		}

		this.pendingJob = null;
	}
}
