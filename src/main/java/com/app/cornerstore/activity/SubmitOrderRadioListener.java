/*
 * Keeps the submit activity's sendType field in step with the delivery-day radio group, writing to
 * that field directly on each change.
 */
package com.app.cornerstore.activity;

import android.widget.RadioGroup;

import com.app.cornerstore.R;

class SubmitOrderRadioListener
        implements android.widget.RadioGroup.OnCheckedChangeListener
{

    SubmitOrderRadioListener(SubmitOrderActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // maps the checked radio button id to a send type
        switch(checkedId)
        {
        // The values do not follow day order: today gives 2, tomorrow 0 and the day after 1.
        case R.id.today_rb:
            activity.sendType = 2;
            break;

        case R.id.tomorrow_rb:
            activity.sendType = 0;
            break;

        case R.id.aftertomorrow_rb:
            activity.sendType = 1;
            break;

        // Any other id leaves sendType as it was; after aftertomorrow_rb it stays 1.
        default:
            break;
        }
    }

    final SubmitOrderActivity activity;
}
