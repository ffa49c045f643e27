/*
 * Runs a test clock that ticks once a second on a background thread, plus an optional second
 * thread that watches for a USB connection or for the window losing FLAG_SECURE. In timed modes
 * the clock counts timeMillis down to zero and then signals the test activity once through
 * testTimeUpHandler; in other modes it counts up. Each tick stores the time in the application's
 * generated exam or test and sends a formatted string to the activity's updateTimeHandler. The
 * threads share volatile flags with the outer class: isPaused stops ticking without ending the
 * loop, and a false isNotTimeUp ends both loops. Callers set conditionsCheck before startThread to
 * get the monitor, and call stopThread to end both.
 */
package com.garritec.ui.filter;

import android.content.DialogInterface;
import android.os.Message;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.garritec.R;
import com.garritec.config.QbankApplication;
import com.garritec.ui.activity.LaunchTestActivity;
import com.garritec.ui.activity.ParentActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.ui.fragment.UsmleAdditionalSubjectsFragmentKotlin;
import com.garritec.util.CommonUtils;
import com.garritec.util.DateTimeUtils;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.SingleLiveEvent;

public class TimerThread {

    /**
     * Once true, the low-time warning string is no longer posted.
     */
    public boolean isTimerWarningPopUpDismissed;
    /**
     * Gets the formatted time when the DSAT conditions in setTimerInUi hold; nothing is posted
     * while it is null.
     */
    public SingleLiveEvent<String> warningTimerString;
    /**
     * Cleared by timeCalculation when a timed test reaches zero; both thread loops exit when it is
     * false.
     */
    private volatile boolean isNotTimeUp = true;
    private MonitorThread monitorThread;
    private ParentActivity activity;
    /**
     * Seconds counted by the worker, raised on every unpaused tick even when calculateTestTime is
     * false.
     */
    private int timeSpent;
    private InnerTimerThread workerThread;
    private QbankEnums.TestMode testMode;
    /**
     * Remaining time in timed modes and elapsed time otherwise.
     */
    private volatile long timeMillis;
    private QbankEnums.TopLevelProduct topLevelProduct;
    private QbankApplication qbankApplication;
    /**
     * When false, ticks leave timeMillis untouched and getTestTimeSpent reports 0.
     */
    private boolean calculateTestTime = true;
    /**
     * Decides what the secure-mode dialog's OK button does.
     */
    private boolean isLaunchTestActivity;
    private boolean conditionsCheck;
    private volatile boolean isPaused;

    /**
     * Test-screen constructor: the clock starts paused, so ticking waits for setPaused(false), and
     * the time-up cast in timeCalculation expects a LaunchTestActivity.
     */
    public TimerThread(ParentActivity activity, long timerMillis, QbankEnums.TestMode testMode) {
        this.timeMillis = timerMillis;
        this.testMode = testMode;
        topLevelProduct = CommonUtils.getTopLevelProduct(activity);
        qbankApplication = CommonUtils.getApplicationContext(activity);
        this.activity = activity;
        isLaunchTestActivity = true;
        isPaused = true;
    }

    /**
     * With no mode given, testMode stays null, so timeCalculation counts up; isPaused defaults to
     * false, so ticking begins as soon as the thread starts.
     */
    public TimerThread(ParentActivity activity, long timerMillis) {
        this.activity = activity;
        isLaunchTestActivity = false;
        timeMillis = timerMillis;
        qbankApplication = CommonUtils.getApplicationContext(activity);
        topLevelProduct = CommonUtils.getTopLevelProduct(activity);
    }

    public void startThread() {
        // A new worker is made only when none exists or the last one has ended or been told to
        // stop, so repeated calls never run two clocks.
        if (workerThread == null || workerThread.getState() == Thread.State.TERMINATED || !workerThread.runThread) {
            workerThread = new InnerTimerThread();
            workerThread.start();
        }
        // The monitor starts only if conditionsCheck was set beforehand and the product is not
        // college prep.
        if (!CommonUtils.isAsCollegePrep(topLevelProduct) && conditionsCheck && (monitorThread == null || monitorThread.getState() == Thread.State.TERMINATED || !monitorThread.runThread)) {
            monitorThread = new MonitorThread();
            monitorThread.start();
        }
    }

    public void stopThread() {
        if (workerThread != null) {
            // The flag is cleared first so the loop exits at its next check, and the interrupt
            // cuts short a sleep of up to one second.
            workerThread.stopThread();
            if (workerThread.isAlive())
                workerThread.interrupt();
        }
        if (monitorThread != null) {
            monitorThread.stopThread();
            if (monitorThread.isAlive())
                monitorThread.interrupt();
        }
    }

    /**
     * Starts the monitor without the product and conditionsCheck tests that startThread applies.
     */
    public void startMonitorThread() {
        if (monitorThread == null || monitorThread.getState() == Thread.State.TERMINATED || !monitorThread.runThread) {
            monitorThread = new MonitorThread();
            monitorThread.start();
        }
    }

    /**
     * Runs on the worker thread, and the text reaches the activity as a handler message rather
     * than by touching views directly.
     */
    private void setTimerInUi() {
        if (qbankApplication != null) {
            if (qbankApplication.getGenerateExam() != null) {
                qbankApplication.getGenerateExam().setTimeInMilliSeconds(timeMillis);
            } else if (qbankApplication.getGeneratedTest() != null) {
                qbankApplication.getGeneratedTest().setTimeInMilliSec(timeMillis);
            }
        }
        String timerString = CommonUtils.setTimeInFormat(topLevelProduct, CommonUtils.isTablet(activity), timeMillis, CommonUtils.isWileyProduct(qbankApplication.getSubscription().getqBankId())).toString();
        Message message = activity.updateTimeHandler.obtainMessage();
        message.obj = timerString;
        activity.updateTimeHandler.sendMessage(message);

        // The warning is posted only for the DSAT qbank in timed modes near the end, with the time
        // passed in seconds: 299000 ms becomes 299.
        if (!isTimerWarningPopUpDismissed && warningTimerString != null && CommonUtils.isDSATQBank(qbankApplication.getSubscription().getqBankId()) && (testMode == QbankEnums.TestMode.TIMED || testMode == QbankEnums.TestMode.TIMEDTUTOR) && DateTimeUtils.isTimerLessThan5Min((timeMillis / 1000))) {
            warningTimerString.postValue(CommonUtils.getTimerString(timerString));
        }
    }

    /**
     * Synchronized with setTimeMillis, so an outside reset cannot be lost between reading and
     * writing the counter.
     */
    private synchronized void timeCalculation() {
        if (testMode == QbankEnums.TestMode.TIMED || testMode == QbankEnums.TestMode.TIMEDTUTOR) {
            // From 2000 the ticks go to 1000 and then 0; the next tick at 0 fires time-up once and
            // clears isNotTimeUp, which ends the loop.
            if (timeMillis > 0) {
                timeMillis -= 1000;
            } else if (isNotTimeUp) {
                timeMillis = 0;
                isNotTimeUp = false;
                ((LaunchTestActivity) activity).testTimeUpHandler.sendEmptyMessage(0);
            }
        } else {
            timeMillis += 1000;
        }
        setTimerInUi();
    }

    /**
     * Dialogs are shown on the UI thread, and nothing is shown while a custom dialog is already
     * up, so the per-second checks do not stack dialogs.
     */
    private void disconnectUSBAlert() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!CommonUtils.isCustomDialogAlreadyShowing(activity.getSupportFragmentManager())) {
                    CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                    customDialogFragment.setPositiveButtonText("OK");
                    customDialogFragment.setDisplayNegativeButton(false);
                    customDialogFragment.setTitle("Invalid Operation");
                    customDialogFragment.setMessage("Please disable USB debugging to charge your device while taking test or unplug the device. To disable USB debugging, go to \n\nSettings->Developer Options->Uncheck USB Debugging \n\n or \n\n Settings->Applications->Development->Uncheck USB Debugging\n");
                    customDialogFragment.setDismissOnKeyCodeBack(false);
                    customDialogFragment.show(activity);
                }
            }
        });
    }

    public int getTestTimeSpent() {
        // Reports 0 when time calculation is off, while getTimeSpent returns the raw counter.
        return calculateTestTime ? timeSpent : 0;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public int getTimeSpent() {
        return timeSpent;
    }

    public boolean isCalculateTestTime() {
        return calculateTestTime;
    }

    public boolean isPaused() {
        return isPaused;
    }

    public void setCalculateTestTime(boolean calculateTestTime) {
        this.calculateTestTime = calculateTestTime;
    }

    public void setConditionsCheck(boolean conditionsCheck) {
        this.conditionsCheck = conditionsCheck;
    }

    public void setIsNotTimeUp(boolean isNotTimeUp) {
        this.isNotTimeUp = isNotTimeUp;
    }

    public void setPaused(boolean paused) {
        isPaused = paused;
    }

    public synchronized void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public void setTimeSpent(int timeSpent) {
        this.timeSpent = timeSpent;
    }

    /**
     * The constructor sets runThread, so the outer startThread sees a new worker as running even
     * before start() is called.
     */
    private class InnerTimerThread extends Thread {
        private volatile boolean runThread;

        public InnerTimerThread() {
            startThread();
        }

        @Override
        public void run() {
            while (runThread && isNotTimeUp) {
                // While paused, the loop keeps rechecking without sleeping.
                if (!isPaused) {
                    try {
                        Thread.sleep(1000);
                        // Checked again after the sleep, so a stop that arrives during the sleep
                        // produces no extra tick.
                        if (!runThread)
                            return;
                        if (calculateTestTime)
                            timeCalculation();
                        timeSpent++;
                    } catch (InterruptedException e) {
                        // Restores the interrupt status; any failure also ends the clock.
                        Thread.currentThread().interrupt();
                        runThread = false;
                    } catch (Exception e) {
                        runThread = false;
                    }
                }
            }
        }

        public void startThread() {
            runThread = true;
        }

        public void stopThread() {
            runThread = false;
        }
    }

    /**
     * Once a second it checks for USB first, and only when USB is not connected does it check that
     * the window still carries FLAG_SECURE.
     */
    private class MonitorThread extends Thread {
        private volatile boolean runThread;

        public MonitorThread() {
            startThread();
        }

        @Override
        public void run() {
            while (runThread && isNotTimeUp) {
                try {
                    if (!runThread)
                        return;

                    if (CommonUtils.isUSBConnected(activity))
                        disconnectUSBAlert();
                    else if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) == 0) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!CommonUtils.isCustomDialogAlreadyShowing(activity.getSupportFragmentManager())) {
                                    CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                                    customDialogFragment.setTitle("Terms of Use Violation - Secure mode");
                                    customDialogFragment.setMessage("Test can be taken in secure mode only. Our app has detected that this mode has been turned off for your device. It could be due to another app or service. Please disable the app/service to enable secure mode. If you feel this message has been reached in error, please contact UWorld Support.");
                                    customDialogFragment.setPositiveButtonText("OK");
                                    customDialogFragment.setDisplayNegativeButton(false);
                                    customDialogFragment.setPositiveButtonClick(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // On a test screen OK ends the test; otherwise the
                                            // test is discarded only if the current fragment in
                                            // container_body is the additional-subjects fragment.
                                            if (isLaunchTestActivity) {
                                                ((LaunchTestActivity) customDialogFragment.getContext()).endTestNoDialog();
                                            } else {
                                                Fragment fragment = customDialogFragment.getFragmentManager().findFragmentById(R.id.container_body);
                                                if (fragment instanceof UsmleAdditionalSubjectsFragmentKotlin) {
                                                    ((UsmleAdditionalSubjectsFragmentKotlin) fragment).discardTest();
                                                }
                                            }
                                        }
                                    });
                                    customDialogFragment.setDismissOnKeyCodeBack(false);
                                    customDialogFragment.show(activity);
                                }
                            }
                        });
                    }
                    // The sleep comes at the end of the loop, so the first check runs as soon as
                    // the thread starts.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    runThread = false;
                } catch (Exception e) {
                    runThread = false;
                }
            }
        }

        public void startThread() {
            runThread = true;
        }

        public void stopThread() {
            runThread = false;
        }
    }
}
