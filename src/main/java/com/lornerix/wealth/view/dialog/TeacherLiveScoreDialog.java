/*
 * Empty placeholder class with no fields or methods.
 */
package com.lornerix.wealth.view.dialog;

public class TeacherLiveScoreDialog {

}
