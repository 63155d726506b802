/*
 * Background task that holds the twelve completeData arguments captured at call time. When
 * BackgroundExecutor runs it, it passes them in the same order to the owning service's
 * superCompleteData.
 */
package com.app.cornerstore.component;

import com.app.cornerstore.util.HttpSender;

import org.androidannotations.api.BackgroundExecutor;

class CompleteDataTask extends BackgroundExecutor.Task{
	
	private final CompleteDataService_ owner;
    private final String licenceNum;
    private final String licencePic;
    private final String recommendNum;
    private final String registStoreName;
    private final String registStoreUserName;
    private final String salesman;
    private final String sendRegion;
    private final String storeAddress;
    private final String uploadcarddown;
    private final String uploadcardup;
    private final String userid;
    private final HttpSender client;

    /**
     * Every value is captured at construction into a final field, so later reassignment of the
     * caller's variables does not affect the task.
     */
    CompleteDataTask(CompleteDataService_ owner, String id, int pause, String tag, String licenceNum, String licencePic, String recommendNum, String registStoreName, String registStoreUserName, String salesman, String sendRegion, String storeAddress, String uploadcarddown, String uploadcardup, String userid, HttpSender client) {
        // id, pause and tag go straight to BackgroundExecutor.Task; the owning service passes
        // empty strings and zero.
        super(id, pause, tag);
        this.owner = owner;
        this.licenceNum = licenceNum;
        this.licencePic = licencePic;
        this.recommendNum = recommendNum;
        this.registStoreName = registStoreName;
        this.registStoreUserName = registStoreUserName;
        this.salesman = salesman;
        this.sendRegion = sendRegion;
        this.storeAddress = storeAddress;
        this.uploadcarddown = uploadcarddown;
        this.uploadcardup = uploadcardup;
        this.userid = userid;
        this.client = client;
    }

    @Override
    public void execute() {
        try {
            this.owner.superCompleteData(this.licenceNum, this.licencePic, this.recommendNum, this.registStoreName, this.registStoreUserName, this.salesman, this.sendRegion, this.storeAddress, this.uploadcarddown, this.uploadcardup, this.userid, this.client);
        } catch (Throwable e) {
            // Errors go to the default uncaught-exception handler so they are not lost on the
            // executor thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
