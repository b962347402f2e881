/*
 * Lifecycle ViewModel for the sport screen, with no state or methods.
 */
package com.fentevia.funkeep.function.main;

import androidx.lifecycle.ViewModel;

public class SportViewModel extends ViewModel {
}
