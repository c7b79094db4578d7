/*
 * Forwards a launch to a detail screen and closes itself at once. It copies the incoming string
 * extras and isMn into fields. It then picks the target activity from the "mType" string and
 * forwards the common extras under the same keys, plus extras for some types.
 */
package com.norbenix.firemen.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class TestActivity extends Activity {
    
    private String id = "";
    private String equipType = "";
    private String mType;
    private String index = "";

    private String eType = "";
    private String cdealIstatus = "";
    private String recordId = "";
    private int isMn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Intent intent = getIntent();
        if (intent != null) {
            
            id = intent.getStringExtra("id");
            equipType = intent.getStringExtra("equipType");
            mType = intent.getStringExtra("mType");
            index = intent.getStringExtra("index");
            eType = intent.getStringExtra("type");
            cdealIstatus = intent.getStringExtra("cdealIstatus");
            recordId = intent.getStringExtra("record");
            // isMn defaults to 2 when absent. Only the "3" target receives it.
            isMn = intent.getIntExtra("isMn",2);
        }
        Log.d("推送跳转传参TestActivity","id = "+id+" mType ="+mType+" index ="+index
                +" eType ="+eType + " equipType ="+equipType+" cdealIstatus ="+cdealIstatus+" isMn = "+isMn);
        
        // MessageDetailActivity stays the target for a null mType or any value other than "9",
        // "8", "10", "11" or "3".
        Intent intent2 = new Intent(this, MessageDetailActivity.class);
        if(mType!=null){
            if(mType.equals("9")){
                intent2 = new Intent(this, FireDetailActivity.class);
            }else if(mType.equals("8")){
                intent2 = new Intent(this, XunDetailActivity.class);
            }else if(mType.equals("10")){
                intent2 = new Intent(this, WeiBaoDetailActivity.class);
                // The value read from "record" goes only to the "10" and "11" targets.
                intent2.putExtra("show",2);
                intent2.putExtra("record",recordId);
            }else if(mType.equals("11")){
                intent2 = new Intent(this, WeiBaoContractActivity.class);
                intent2.putExtra("record",recordId);
            }else if(mType.equals("3")){
                intent2 = new Intent(this, TroubleDetailActivity.class);
                intent2.putExtra("isMn",isMn);
            }

        }
        intent2.putExtra("id", id);
        intent2.putExtra("index", index);
        intent2.putExtra("equipType", equipType);
        intent2.putExtra("mType", mType);
        intent2.putExtra("cdealIstatus", cdealIstatus);
        // The incoming "type" extra was stored in eType and is sent on under the same "type" key.
        intent2.putExtra("type", eType);
        // NEW_TASK allows the start from this context, and CLEAR_TOP removes activities above an
        // existing instance of the target.
        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent2);

        // Finishing right after the start keeps this screen out of the back stack.
        finish();
    }
}
