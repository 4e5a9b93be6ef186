/*
 * Binds to the advertising-id service and waits for its binder through a one-slot queue that the
 * connection callback fills. It then makes one binder call, reads the id string from the reply and
 * unbinds in every case.
 */
package brasaria.tools.android.phoneinfo;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Reads the advertising id from Google Play services' advertising-id service. Must run off the
 * main thread; throws when the service is absent or does not answer.
 */
public class Brasaria_AdvertisingIdClient {
	private static final String GMS_PACKAGE = "com.google.android.gms";
	private static final String SERVICE_ACTION = "com.google.android.gms.ads.identifier.service.START";
	private static final String SERVICE_DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

	public static final class AdInfo {
		private final String advertisingId;

		AdInfo(String advertisingId) {
			this.advertisingId = advertisingId;
		}

		public String getId() {
			return advertisingId;
		}
	}

	public static AdInfo getAdvertisingIdInfo(Context context) throws Exception {
		// poll below blocks for up to 10 seconds, and ServiceConnection callbacks are delivered on
		// the main thread, so waiting there could never see the binder.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			throw new IllegalStateException("Cannot be called from the main thread");
		}
		// Throws PackageManager.NameNotFoundException when the package is not installed, before
		// any binding is attempted.
		context.getPackageManager().getPackageInfo(GMS_PACKAGE, 0);
		// Capacity 1 combined with offer means a second connection callback is dropped instead of
		// blocking the main thread.
		final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<IBinder>(1);
		ServiceConnection connection = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				binders.offer(service);
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
			}
		};
		Intent intent = new Intent(SERVICE_ACTION);
		intent.setPackage(GMS_PACKAGE);
		// When bindService returns false there is nothing to unbind; only after a successful bind
		// does the finally below unbind.
		if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
			throw new IOException("Google Play services not available");
		}
		try {
			// Returns null after 10 seconds without a connection, which becomes the IOException
			// below.
			IBinder binder = binders.poll(10, TimeUnit.SECONDS);
			if (binder == null) {
				throw new IOException("Google Play services did not answer");
			}
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try {
				data.writeInterfaceToken(SERVICE_DESCRIPTOR);
				binder.transact(1, data, reply, 0);
				// Rethrows any exception the service wrote into the reply before the string is
				// read.
				reply.readException();
				return new AdInfo(reply.readString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		} finally {
			// Runs whether the call succeeded, timed out or threw.
			context.unbindService(connection);
		}
	}
}
