/*
 * Binder stub that answers incoming transactions for the interface named in the constructor,
 * dispatching on the transaction code to abstract getters and actions. Each handled code writes
 * the no-exception header, then its result if it has one, and returns true. A code outside 2 to 26
 * returns false without writing to reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.util.List;

public abstract class UnifiedNativeAdMapperStub extends BinderStub implements RemoteAdService {

	public UnifiedNativeAdMapperStub() {
		super("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
	}

	@Override
	public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
		String _id;
		AdState _state;
		AdSettings _settings;
		boolean _isLoaded;
		boolean _isReady;
		float _currentTime;
		float _videoLength;
		float _videoAspectRatio;
		ClassLoader _classLoader;

		// Getter codes call their method before writing the header, so an exception thrown by a
		// getter propagates before anything is written to reply.
		switch (code) {
		case 2:
			_id = getId();
			reply.writeNoException();
			reply.writeString(_id);
			break;
		case 3:
			List _children = getChildren();
			reply.writeNoException();
			reply.writeList(_children);
			break;
		case 4:
			String _tag = getTag();
			reply.writeNoException();
			reply.writeString(_tag);
			break;
		case 5:
			_state = getState();
			reply.writeNoException();
			ParcelUtils.writeParcelable(reply, _state);
			break;
		case 6:
			String _description = getDescription();
			reply.writeNoException();
			reply.writeString(_description);
			break;
		case 7:
			String _title = getTitle();
			reply.writeNoException();
			reply.writeString(_title);
			break;
		case 8:
			double _duration = getDuration();
			reply.writeNoException();
			reply.writeDouble(_duration);
			break;
		case 9:
			String _url = getUrl();
			reply.writeNoException();
			reply.writeString(_url);
			break;
		case 10:
			String _category = getCategory();
			reply.writeNoException();
			reply.writeString(_category);
			break;
		case 11:
			_settings = getSettings();
			reply.writeNoException();
			ParcelUtils.writeParcelable(reply, _settings);
			break;
		case 12:
			// Code 12 calls no method and replies with a null binder after the header.
			reply.writeNoException();
			_classLoader = ParcelUtils.classLoader;
			reply.writeStrongBinder(null);
			break;
		case 13:
			RemoteObject _view = getView();
			reply.writeNoException();
			ParcelUtils.writeParcelable(reply, _view);
			break;
		case 14:
			RemoteObject _host = getHost();
			reply.writeNoException();
			ParcelUtils.writeParcelable(reply, _host);
			break;
		case 15:
			RemoteObject _container = getContainer();
			reply.writeNoException();
			ParcelUtils.writeParcelable(reply, _container);
			break;
		case 16:
			Bundle _data = getBundle();
			reply.writeNoException();
			ParcelUtils.writeBundle(reply, _data);
			break;
		case 17:
			// Booleans travel as an int, 1 for true and 0 for false.
			_isLoaded = isEnabled();
			reply.writeNoException();
			_classLoader = ParcelUtils.classLoader;
			reply.writeInt(_isLoaded ? 1 : 0);
			break;
		case 18:
			_isReady = isReady();
			reply.writeNoException();
			_classLoader = ParcelUtils.classLoader;
			reply.writeInt(_isReady ? 1 : 0);
			break;
		case 19:
			// Action codes 19 and 26 send back nothing beyond the no-exception header.
			play();
			reply.writeNoException();
			break;
		case 20:
			// Argument codes read their binders and convert each with
			// RemoteObjectStub.asInterface, and only then call ParcelUtils.enforceInterface on
			// data before invoking the method.
			RemoteObject _mediaContentListener = RemoteObjectStub.asInterface(data.readStrongBinder());
			ParcelUtils.enforceInterface(data);
			setCallback(_mediaContentListener);
			reply.writeNoException();
			break;
		case 21:
			// Parcel reads are sequential, so the three binders must be read in the order the
			// caller wrote them.
			RemoteObject _view2 = RemoteObjectStub.asInterface(data.readStrongBinder());
			RemoteObject _storage = RemoteObjectStub.asInterface(data.readStrongBinder());
			RemoteObject _metadata = RemoteObjectStub.asInterface(data.readStrongBinder());
			ParcelUtils.enforceInterface(data);
			initialize(_view2, _storage, _metadata);
			reply.writeNoException();
			break;
		case 22:
			RemoteObject _queue = RemoteObjectStub.asInterface(data.readStrongBinder());
			ParcelUtils.enforceInterface(data);
			setListener(_queue);
			reply.writeNoException();
			break;
		case 23:
			// Codes 23 to 25 return float results written with writeFloat, while code 8 returns a
			// double.
			_currentTime = getProgress();
			reply.writeNoException();
			reply.writeFloat(_currentTime);
			break;
		case 24:
			_videoLength = getAspectRatio();
			reply.writeNoException();
			reply.writeFloat(_videoLength);
			break;
		case 25:
			_videoAspectRatio = getVolume();
			reply.writeNoException();
			reply.writeFloat(_videoAspectRatio);
			break;
		case 26:
			pause();
			reply.writeNoException();
			break;
		default:
			return false;
		}
		return true;
	}
}
