/*
 * Checks that Robolectric starts the app as MivorioAcraApplication, and that a crash report it
 * builds carries the version and package in its custom data. A queue replaces the report sender so
 * the test can read that report.
 */
package com.mivorio.dev83089.app136729;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.acra.ErrorReporter;
import org.acra.ReportField;
import org.acra.collector.CrashReportData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MivorioAcraApplicationTest {
	@Test
	public void startSetsUpCrashReportsWithVersionAndPackage() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MivorioAcraApplication);
		BlockingQueue<CrashReportData> reports = new LinkedBlockingQueue<>();
		// The sender is swapped before the exception is reported, so the report lands in the queue
		// and not at its configured destination.
		ErrorReporter.getInstance().setReportSender(reports::add);

		ErrorReporter.getInstance().handleSilentException(new RuntimeException("test report"));

		// After 30 seconds with no report, poll returns null and get throws NullPointerException.
		String customData = reports.poll(30, TimeUnit.SECONDS).get(ReportField.CUSTOM_DATA);
		assertTrue(customData, customData.contains("v = 2.3.1"));
		assertTrue(customData, customData.contains("p = com.mivorio.dev83089.app136729"));
	}
}
