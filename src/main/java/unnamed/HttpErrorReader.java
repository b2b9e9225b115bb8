/*
 * Wraps an HTTP connection so a failed response can be turned into readable text and the
 * connection disconnected on close. `getErrorMessage` returns null for a 2xx status; otherwise it
 * returns the URL, the status code and the error body.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpErrorReader implements Closeable {
	public final HttpURLConnection connection;

	public HttpErrorReader(HttpURLConnection httpURLConnection) {
		this.connection = httpURLConnection;
	}

	public static String readErrorStream(HttpURLConnection httpURLConnection) throws IOException {
		// `getErrorStream` gives null when there is no error body, so the reader throws
		// NullPointerException, which `getErrorMessage` catches.
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getErrorStream()));
		StringBuilder sb = new StringBuilder();
		try {
			while (true) {
				String readLine = bufferedReader.readLine();
				if (readLine == null) {
					break;
				}
				sb.append(readLine);
				// `readLine` strips line endings, so each line, the last included, gets a newline
				// appended.
				sb.append('\n');
			}
		} finally {
			try {
				bufferedReader.close();
			} catch (Exception unused) {
			}
		}
		return sb.toString();
	}

	public final String getErrorMessage() {
		boolean z;
		try {
			HttpURLConnection httpURLConnection = this.connection;
			try {
				// Integer division maps 200–299 to 2: 204/100 = 2 counts as success, while 404/100
				// = 4 does not.
				if (httpURLConnection.getResponseCode() / 100 == 2) {
					z = true;
				} else {
					z = false;
				}
			} catch (IOException unused) {
				// A failed status read counts as not successful; the second `getResponseCode` call
				// below may then throw and land in the outer catch.
				z = false;
			}
			if (z) {
				return null;
			}
			return "Unable to fetch " + httpURLConnection.getURL() + ". Failed with " + httpURLConnection.getResponseCode() + "\n" + readErrorStream(httpURLConnection);
		} catch (IOException | NullPointerException e) {
			ErrorLog.error("get error failed ", e);
			// The exception's message, which may be null, is returned in place of the error text.
			return e.getMessage();
		}
	}

	@Override
	public final void close() {
		this.connection.disconnect();
	}
}
