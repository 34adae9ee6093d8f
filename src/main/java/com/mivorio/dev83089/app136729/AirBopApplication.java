package com.mivorio.dev83089.app136729;

import android.app.Application;

/** The application's parent class; MivorioAcraApplication uses only its onCreate. */
public class AirBopApplication extends Application {
}
