/*
 * Hosts the game on Android: setView embeds the libGDX view in the main layout, and onCreate
 * attaches an ad view to it. The game calls the TA_MainActivityListen methods from its own thread,
 * and those methods do not touch views. Each one posts a message code to the handler instead,
 * which was created on the UI thread and dispatches the code to the matching action there. A score
 * submission fans out into three queued messages: a level achievement check, a play-count
 * achievement check and the score post.
 */
package com.selnono.badminton;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdView;
import com.google.example.games.basegameutils.AdViewInit;
import com.google.example.games.basegameutils.PPEManage;
import com.selnono.Listen.TA_MainActivityListen;
import com.woload.ad.edndialog.AdListActivity;
import com.woload.ad.edndialog.EndialogNoDrawerActivity;

public class MainActivity extends EndialogNoDrawerActivity implements
		TA_MainActivityListen {
	private AdView admobView;
	private View gameView;
	private BadmintonGame badmintonGame;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Window features must be requested before any content view is set, so both window calls
		// come before super.onCreate.
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate so the lookup of mainLay can find the inflated layout.
		admobView = AdViewInit.AdMobSet(this, findViewById(R.id.mainLay));
		AdViewInit.showAdmobChapin(this);
	}

	@Override
	public void setView() {
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		badmintonGame = new BadmintonGame(this);
		// The game view is created first, then the layout is inflated, and then the view is added
		// to its gameviewLay container.
		gameView = initializeForView(badmintonGame, cfg);
		setContentView(R.layout.main);
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.gameviewLay);
		layout.addView(gameView);
	}

	@Override
	public View getParentView() {
		return findViewById(R.id.mainLay);
	}

	public void showAd() {
		// Changes view state, so it must run on the UI thread; the game reaches it through
		// onShowAd and code 0x111.
		admobView.setVisibility(View.VISIBLE);
	}

	public void hideAd() {
		// GONE also frees the space the banner took in the layout, unlike INVISIBLE.
		admobView.setVisibility(View.GONE);
	}

	public void back() {
		// When ISBACKENABLE is false, one back request is swallowed and the flag is set true, so
		// the next request goes through; onResume also sets it true.
		if (AdViewInit.ISBACKENABLE)
			super.onBackPressed();
		else
			AdViewInit.ISBACKENABLE = true;
	}

	public void rank() {
		showVoteDialog();
	}

	public void moreGame() {
		Intent intent = new Intent(this, AdListActivity.class);
		startActivity(intent);
	}

    @Override
    public void onShowAd() {
    	System.out.println("hel:showAd...");
        // Message codes map one-to-one to branches in handler below; a new request type needs both
        // a sender and a branch.
        handler.sendEmptyMessage(0x111);
    }

    @Override
    public void onHideAd() {
    	System.out.println("hel:hideAd...");
        handler.sendEmptyMessage(0x222);
    }

    @Override
    public void onBack() {
    	handler.sendEmptyMessage(0x333);
    }

    @Override
    public void onRank() {
    	handler.sendEmptyMessage(0x444);
    }

    @Override
    public void onMoreGame() {
    	handler.sendEmptyMessage(0x555);
    }

    @SuppressLint("HandlerLeak")
   	public Handler handler = new Handler() {
   		@Override
   		@SuppressLint("ShowToast")
		public void handleMessage(Message msg) {
   			if (msg.what == 0x111) {
   				showAd();
   			} else if (msg.what == 0x222) {
   			   hideAd();
   			} else if (msg.what == 0x333) {
   			   back();
   			} else if (msg.what == 0x444) {
   			   rank();
   			}else if (msg.what == 0x555) {
   			   moreGame();
   			}else if (msg.what == 0x666) {
   			   AdViewInit.showFullChaping(MainActivity.this);
   			}else if (msg.what == 0x777) {
   				startLB();
   			}else if (msg.what == 0x888) {
   				showAchievments();
   			}else if (msg.what == 0x999) {
   			    // arg1 carries the score and arg2 the level, as packed by submitPPE.
   			    PPEManage.ppe(msg.arg1, msg.arg2, MainActivity.this);	
   			}else if (msg.what == 0x1000) {
   				// arg1 is the number of finished matches: the k-th id unlocks from the k-th match on,
   				// so the ids already reached are sent again with each score submission.
   				if (msg.arg1 >= 1) unlockAchievementGPGS("CgkI-ZKH5qcYEAIQAg");
   				if (msg.arg1 >= 2) unlockAchievementGPGS("CgkI-ZKH5qcYEAIQAw");
   				if (msg.arg1 >= 3) unlockAchievementGPGS("CgkI-ZKH5qcYEAIQBA");
   				if (msg.arg1 >= 4) unlockAchievementGPGS("CgkI-ZKH5qcYEAIQBQ");
   				if (msg.arg1 >= 5) unlockAchievementGPGS("CgkI-ZKH5qcYEAIQBg");
   				if (msg.arg1 >= 6) unlockAchievementGPGS("CgkI-ZKH5qcYEAIQBw");
   				if (msg.arg1 >= 7) unlockAchievementGPGS("CgkI-ZKH5qcYEAIQCA");
   				if (msg.arg1 >= 8) unlockAchievementGPGS("CgkI-ZKH5qcYEAIQCQ");
   				if (msg.arg1 >= 9) unlockAchievementGPGS("CgkI-ZKH5qcYEAIQCg");
   				if (msg.arg1 >= 10) unlockAchievementGPGS("CgkI-ZKH5qcYEAIQCw");
   				if (msg.arg1 >= 11) unlockAchievementGPGS("CgkI-ZKH5qcYEAIQDA");
   				if (msg.arg1 >= 12) unlockAchievementGPGS("CgkI-ZKH5qcYEAIQDQ");
   			}else if (msg.what == 0x1001) {
   			   // Exactly one id is chosen by band, for example arg1 6 falls in 5 to 7 and unlocks
   			   // one id. Any arg1 below 2 unlocks nothing.
   			   if(msg.arg1>=2&&msg.arg1<5)
   			   {
   				   unlockAchievementGPGS("CgkI-ZKH5qcYEAIQDg");
   			   }
   			   else if(msg.arg1>=5&&msg.arg1<8)
   			   {
   				   unlockAchievementGPGS("CgkI-ZKH5qcYEAIQDw");
   			   }
   			   else if(msg.arg1>=8&&msg.arg1<12)
   			   {
   				   unlockAchievementGPGS("CgkI-ZKH5qcYEAIQEA");
   			   }
   			   else if(msg.arg1>=12&&msg.arg1<16)
   			   {
   				   unlockAchievementGPGS("CgkI-ZKH5qcYEAIQEQ");
   			   }
   			   else if(msg.arg1>=16&&msg.arg1<18)
   			   {
   				   unlockAchievementGPGS("CgkI-ZKH5qcYEAIQEg");
   			   }
   			   else if(msg.arg1>=18&&msg.arg1<20)
   			   {
   				   unlockAchievementGPGS("CgkI-ZKH5qcYEAIQEw");
   			   }
   			   else if(msg.arg1>=20)
   			   {
   				   unlockAchievementGPGS("CgkI-ZKH5qcYEAIQEw");
   			   }
   			}else if (msg.what == 0x1002) {
   				// Calls the inherited submitScore. onSubmitScore queues 0x1001 and 0x1000 first,
   				// so both achievement checks run before this message.
   				MainActivity.super.submitScore(msg.arg1);
   			}
   		};
   	};
   
   	@Override
   	protected void onPause() {
   		super.onPause();
   	}
   
   	@Override
   	protected void onResume() {
   		// Re-enables back handling whenever the activity returns to the foreground.
   		AdViewInit.ISBACKENABLE = true;
   		super.onResume();
   
   	}
   
   	@Override
   	protected void onDestroy() {
   		 
   		if (admobView != null) {
   			// Releases the ad view before the activity is torn down.
   			admobView.destroy();
   		}
   		super.onDestroy();
   	}
   
   	private void end() {
   		// Exits the libGDX app, finishes the activity, then ends the process.
   		Gdx.app.exit();
   		finish();
   		System.exit(0);
   	}
   
   	private void showVoteDialog() {
   		new AlertDialog.Builder(this).setTitle("Review")
   				.setMessage("If you like this game,beg for a 5 stars review!")
   				.setOnCancelListener(new OnCancelListener() {
   					@Override
   					public void onCancel(DialogInterface dialog) {
   						// Cancelling the dialog resumes the game; the two buttons leave resume to
   						// the normal lifecycle.
   						badmintonGame.resume();
   					}
   				}).setNegativeButton("No", new OnClickListener() {
   					@Override
   					public void onClick(DialogInterface dialog, int which) {
   					}
   				}).setPositiveButton("Ok", new OnClickListener() {
   					@Override
   					public void onClick(DialogInterface dialog, int which) {
   						// Opens this package's store listing through the market scheme.
   						Uri uri = Uri
   								.parse("market://details?id=" + getPackageName());
   						Intent it = new Intent(Intent.ACTION_VIEW, uri);
   						startActivity(it);
   					}
   				}).show();
   
   	}
   
   	protected void showEndDialog() {
   		new AlertDialog.Builder(this).setTitle("Exit")
   				.setMessage("If you like this game,beg for a 5 stars review!")
   				.setOnCancelListener(new OnCancelListener() {
   					@Override
   					public void onCancel(DialogInterface dialog) {
   						badmintonGame.resume();
   					}
   				}).setNegativeButton("No,Exit", new OnClickListener() {
   					@Override
   					public void onClick(DialogInterface dialog, int which) {
   						// Only this exit dialog can end the process, through end().
   						end();
   					}
   				}).setPositiveButton("Ok Sure", new OnClickListener() {
   					@Override
   					public void onClick(DialogInterface dialog, int which) {
   						Uri uri = Uri
   								.parse("market://details?id=" + getPackageName());
   						Intent it = new Intent(Intent.ACTION_VIEW, uri);
   						startActivity(it);
   					}
   				}).show();
   	 
   
   	}

	@Override
	public void onShowSpotAd() {
		
	}

	@Override
	public void onShowSplashAd(int n) {
		System.out.println("hel:onShowSplashAd..."+n);
			// AdViewInit decides from n whether a full-screen ad is due, and the ad is then shown
			// on the UI thread through code 0x666.
			if(AdViewInit.isShowSplash(this, n))
			{
				handler.sendEmptyMessage(0x666);
			}
		
	}

	@Override
	public void gotoGoogleRank() {
		System.out.println("hel:gotoGoogleRank...");
		handler.sendEmptyMessage(0x777);
	}

	@Override
	public void gotoAchieve() {
		System.out.println("hel:gotoAchieve...");
		handler.sendEmptyMessage(0x888);
	}

	@Override
	public void submitPPE(int score, int level) {
		System.out.println("hel:submitPPE..."+level);
		// Score and level travel in arg1 and arg2 of one message, so the handler sees both values
		// together.
		Message msg = new Message();
		msg.what = 0x999;
		msg.arg1 = score;
		msg.arg2 = level;
		handler.sendMessage(msg);
		
	}
	
	@Override
	public void unlockAchievementByPlayCount(){
		System.out.println("hel:unlockAchievementByPlayCount...");
		// Uses the activity's private preferences. The stored count is read, incremented and
		// committed before the message is sent, so the first call sends 1 and later calls count up
		// from the saved value across launches.
		SharedPreferences pre = getPreferences(MODE_PRIVATE);
		Message msg = new Message();
		msg.what = 0x1000;
		msg.arg1 = pre.getInt("playcount", 0) + 1;
		pre.edit().putInt("playcount", msg.arg1).commit();
		handler.sendMessage(msg);
	}
	@Override
	public void unlockAchievementByLevel(int score){
		System.out.println("hel:unlockAchievementByLevel..."+score);
		Message msg = new Message();
		msg.what = 0x1001;
		msg.arg1 = score;
		handler.sendMessage(msg);
		
	}   
	
	@Override
	public void onSubmitScore(int score) {
		System.out.println("hel:submitScore..."+score);
		// The call order fixes the queue order: level check, play-count check, then the score
		// post.
		unlockAchievementByLevel(score);
		unlockAchievementByPlayCount();
		Message msg = new Message();
		msg.what = 0x1002;
		msg.arg1 = score;
		handler.sendMessage(msg);
	}
}
