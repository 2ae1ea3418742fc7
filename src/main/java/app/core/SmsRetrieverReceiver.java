package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;

import com.google.android.gms.common.api.Status;
import com.google.crypto.tink.internal.f0_2;
import com.google.crypto.tink.internal.SmsCodeSession;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Mode 1 listens for the SMS code for one phone number; mode 0 watches package broadcasts.
 */
public final class SmsRetrieverReceiver extends BroadcastReceiver {
	public final int mode;
	public final Object source;
	public Object owner;

	public SmsRetrieverReceiver(SmsCodeSession owner, String sessionId) {
		super();
		this.mode = 1;
		this.owner = owner;
		this.source = sessionId;
	}

	public SmsRetrieverReceiver(final io.sentry.internal.debugmeta.MultiPurposeDelegate properties) {
		super();
		this.mode = 0;
		this.source = properties;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		switch (this.mode) {
			case 1:
				SmsCodeSession retriever = (SmsCodeSession) this.owner;
				String sessionId = (String) this.source;

				// Broadcasts are ignored once the retriever has moved on to another number, and
				// also when the action does not match.
				if (!lang.Equality.areEqual(retriever.l, sessionId) ||
					!lang.Equality.areEqual(intent.getAction(), "com.google.android.gms.auth.api.phone.SMS_RETRIEVED"))
					return;

				BaseBundle extras = intent.getExtras();
				Object parcelableExtra = extras != null ? extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS") : null;
				Status status = parcelableExtra instanceof Status ? (Status) parcelableExtra : null;
				if (status == null) return;

				int statusCode = status.statusCode;

				if (statusCode == 0) {
					// Successfully received an SMS. Get the message body.
					String message = intent.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
					if (message == null) message = "";

					java.util.Iterator<String> lines = kotlin.text.StringsKt.lineSequence(message).iterator();
					// Only the first line of the message is searched; an empty message gives an
					// empty line and no code.
					String messageLine = lines.hasNext() ? lines.next() : null;
					if (messageLine == null) messageLine = "";

					// Matches exactly six digits with no digit on either side, so "code 123456."
					// yields 123456, but a run of seven digits yields nothing.
					Pattern codePattern = Pattern.compile("(?<![0-9])[0-9]{6}(?![0-9])");

					Matcher matcher = codePattern.matcher(messageLine);

					String code = null;
					if (matcher.find(0)) {
						f0_2 matchResult = new f0_2(matcher, messageLine, 17, false);
						if (matchResult != null) {
							code = ((Matcher) matchResult.i).group();
						}
					}

					// Listening stops even when no code is found.
					retriever.stop();

					if (code != null) {
						((channel.EventDispatcher) retriever.j).invokeMethod("code", kotlin.collections.MapsKt.mapOf(
								new kotlin.Pair("session", sessionId),
								new kotlin.Pair("code", code)
						), null);
					}

				} else if (statusCode == 15) {
					retriever.stop();
				}
				break;
			case 0:
				Uri intentData = intent.getData();
				boolean playServicesPackagePredicate = "com.google.android.gms".equals(intentData != null ? intentData.getSchemeSpecificPart() : null);
				if (playServicesPackagePredicate) {
					Object value = ((io.sentry.internal.debugmeta.MultiPurposeDelegate) this.source).j;

					// Always throws a NullPointerException when the package data is the Play
					// services package.
					throw null;
				}
				break;
		}
	}
}
