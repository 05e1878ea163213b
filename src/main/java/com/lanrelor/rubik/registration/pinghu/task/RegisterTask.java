/*
 * Submits a registration with API code G002007 when isBook is 0 and G002015 for any other value,
 * and passes the parsed RegisterResult to RegisterActivity.openUserRegisterDetail. addParams
 * copies every entry of a map onto the request.
 */
package com.lanrelor.rubik.registration.pinghu.task;

import android.app.Activity;

import com.lanrelor.rubik.registration.pinghu.RegisterActivity;
import com.lanrelor.rubik.registration.pinghu.model.RegisterResult;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

public class RegisterTask extends RequestCallBackAdapter {

    public AppHttpRequest request;

    public RegisterTask(Activity context, Object object, int isBook) {
        super(context, object);
        request = new AppHttpRequest(context, this);
        if (isBook == 0) {
            request.apiCode = "G002007";
        } else {
            request.apiCode = "G002015";
        }
    }

    @Override
    public Object parse(JSONObject json) {
        // RegisterResult accepts a null json and then leaves id at 0 and regId null.
        return new RegisterResult(json);
    }

    @Override
    public void onResult(Object result) {
        RegisterResult registerResult = (RegisterResult) result;
        // When the activity is not a RegisterActivity, the result is dropped without error.
        if (activity instanceof RegisterActivity) {
            ((RegisterActivity) activity).openUserRegisterDetail(registerResult);
        }
    }

    public void addParams(Map params) {
        Iterator iterator = params.keySet().iterator();
        while (iterator.hasNext()) {
            // Every key must be a String, or this cast throws ClassCastException. Each value is
            // passed to request.add as it is.
            String key = (String) iterator.next();
            request.add(key, params.get(key));
        }
    }
}
