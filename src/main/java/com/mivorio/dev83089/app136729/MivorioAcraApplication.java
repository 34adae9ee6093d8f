/*
 * Application subclass that starts ACRA crash reporting, limits reports to five fields, and stores
 * the value 2.3.1 under key v and the package name under key p. Both steps run before
 * super.onCreate, so they are already in place while the parent's startup code runs.
 */
package com.mivorio.dev83089.app136729;

import org.acra.ACRA;
import org.acra.ErrorReporter;
import org.acra.ReportField;
import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(formKey = "YOUR_FORM_KEY", customReportContent = {
        ReportField.APP_VERSION_NAME,
        ReportField.ANDROID_VERSION,
        ReportField.PHONE_MODEL,
        ReportField.CUSTOM_DATA,
        ReportField.STACK_TRACE })
public class MivorioAcraApplication extends AirBopApplication {
    @Override
    public void onCreate() {
        ACRA.init(this);

        ErrorReporter.getInstance().putCustomData("v", "2.3.1");
        ErrorReporter.getInstance().putCustomData("p", "com.mivorio.dev83089.app136729");
        super.onCreate();
    }
}
