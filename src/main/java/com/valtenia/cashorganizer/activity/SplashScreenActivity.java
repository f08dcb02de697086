/*
 * Drives app startup behind a splash screen and routes the user to the main screen, a database
 * error dialog or an ICA import screen. The billing processor is started in onCreate. The first of
 * billing ready, billing error 113 or a two-second timer calls startAsyncInit, which runs only
 * once. Its background task applies a pending database import or clear, opens the database, makes
 * any due auto backup, syncs purchases, starts bank updates and requests a sync, then returns a
 * code. On the main thread that code picks the next step. The static fields carry the pending ICA
 * import from importOrClearDatabase to startIcaImport, which shows progress from event-bus
 * messages and ends in an app restart.
 */
package com.valtenia.cashorganizer.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.core.COEngine_Wrapper;
import com.valtenia.cashorganizer.core.SEHelper;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.core.UtilDate;
import com.valtenia.cashorganizer.fragments.ImportICAFragment;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.IcaCallbackInfo;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.PlatformHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.BackupRestoreHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.IntentHelper;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.infrastructure.utils.BuyHelper;
import com.valtenia.cashorganizer.infrastructure.utils.DateUtils;
import com.valtenia.cashorganizer.infrastructure.utils.Enviropment;
import com.valtenia.cashorganizer.infrastructure.utils.MiscUtils;
import com.valtenia.cashorganizer.models.Bank;
import com.valtenia.cashorganizer.services.AuthenticationService;
import com.valtenia.cashorganizer.services.SyncService;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashScreenActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

	INavigator navigator;

	@Bind(R.id.ica_holder) FrameLayout _icaHolder;
	@Bind(R.id.btnClose) ImageView _btnClose;

	private boolean initDone = false;
	/**
	 * Set by the billing callbacks and read by the background task. It stays false when the
	 * two-second timer starts init first.
	 */
	private boolean billingAvailable = false;
	private BillingProcessor billingProcessor;
	/**
	 * Written in doInBackground and read in onPostExecute of the ICA import task.
	 */
	private String icaResult;
	private ImportICAFragment icaFragment;

	/**
	 * Set only by importOrClearDatabase when the pending import file is an ICA file; icaFilePath
	 * and tempBackupPath are set together with it.
	 */
	public static boolean needsIcaImport = false;
	public static String icaFilePath;
	public static String tempBackupPath;
	private PowerManager.WakeLock wakeLock;
	/**
	 * Set before the task starts, so whichever of the three triggers comes later returns early.
	 */
	private boolean asyncInitStarted = false;

	private long startTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		((MyApplication)getApplication()).initialize(false);
		super.onCreate(savedInstanceState);
		// Start point for the splash-time figure that is logged on success.
		this.startTime = PlatformHelper.getTickCount();
		setContentView(R.layout.activity_splash_screen);
		ButterKnife.bind(this);
		MyApplication.getComponent().inject(this);
		_btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				restartApp();
			}
		});
		// Its callbacks onBillingInitialized and onBillingError, for code 113, are two of the
		// three triggers of startAsyncInit.
		this.billingProcessor = BillingProcessor.newBillingProcessor(this, "YOUR_GOOGLE_PLAY_LICENSE_KEY", this);
		this.billingProcessor.initialize();

		// fallback start in case the billing processor freezes on startup
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Fallback trigger after 2000 ms. If billing already started init, this call only
				// logs and returns.
				startAsyncInit();
				MiscUtils.writeLog("splash async: freeze bp detected!!!");
			}
		}, 2000);

	}

	protected void startAsyncInit() {
		if (asyncInitStarted)  {
			MiscUtils.writeLog("splash async: AsyncInit called after freeze detected!!!");
			return;
		}
		asyncInitStarted = true;
		new AsyncTask(){
			@Override
			protected void onPreExecute() {
			}
			// result: 0 - ok, 1 - failed to open db, 2 - ica import needed
			@Override
			protected Object doInBackground(Object[] params) {
				MiscUtils.writeLog("splash async: start");
				// Runs before the database is opened, so an import or clear acts on the stored
				// database first.
				importOrClearDatabase();

				// Code 2 returns before the database is opened, purchases are synced or the
				// billing processor is released.
				if (needsIcaImport) {
					MiscUtils.writeLog("splash async: need import ica");
					return 2;
				}

				if (!COEngine_Wrapper.isDbOpen()) {
					MiscUtils.writeLog("splash async: open db start");
					if (COEngine_Wrapper.DB_ERROR_NONE != COEngine_Wrapper.openDb()) {
						MiscUtils.writeLog("splash async: open db FAILED, return");
						return 1;
					}
					MiscUtils.writeLog("splash async: open db end");
				}
				// Runs only after the database is known to be open, since it compresses the
				// database to a file.
				autoBackupDatabase();
				if (!SEHelper.customerExists())
					SEHelper.createSeCustomerId();

				MiscUtils.writeLog("splash async: keychain 1");
				// When the timer fired before billing was ready, purchases are synced with null
				// instead of the processor.
				if (billingAvailable) {
					billingProcessor.loadOwnedPurchasesFromGoogle();
					BuyHelper.syncPurchases(billingProcessor);
				} else {
					BuyHelper.syncPurchases(null);
				}
				MiscUtils.writeLog("splash async: keychain 2");
				// Released on both billing paths once the purchase sync is done.
				billingProcessor.release();
				MiscUtils.writeLog("splash async: keychain done");

				PlatformHelper.onNotifyChangedCallback();
				MiscUtils.writeLog("splash async: notify done");

				EventBusHelper.postEvent(ListChangedEvent.ofReset(ListChangedEvent.EntityType.SUBSCRIBE));

				// Starts an automatic update only for banks that are not already syncing.
				for (Bank bank : EngineHelper.BankHelper.loadBanks(false)) {
					if (!bank.isSyncNow()) {
						AuthenticationService.startUpdateAuto(bank.getBankId());
					}
				}
				SyncService.requestSync(false);


				MiscUtils.writeLog("splash async: end");
				return 0;
			}
			@Override
			protected void onPostExecute(Object result) {
				// Drops the result if the activity is closing, so no dialog or activity is started
				// from it.
				if (SplashScreenActivity.this.isFinishing()) {
					MiscUtils.writeLog("splash: activity finishing");
					return;
				}
				// A null or non-Integer result keeps value 0 and takes the normal path to the main
				// screen.
				int value = 0;
				if (result!=null && result instanceof Integer)
					value = (Integer)result;
				else
					MiscUtils.writeLog("splash: wrong result!!!!");
				if (value==1) {
					MiscUtils.writeLog("splash done - result is 'error_open_db'");
					showDatabaseErrorDialog();
				}
				else if (value==2) {
					MiscUtils.writeLog("splash done - result is 'import_ica'");
					startIcaImport();
				} else {
					long endTime = PlatformHelper.getTickCount();
					// If the app started at tick 1000, the splash at 1500 and this is 4000, then
					// total is 3000, splash is 2500 and app_time is 500.
					long totalTime = endTime - MyApplication.getStartTicks();
					long splashTime = endTime - SplashScreenActivity.this.startTime;
					MiscUtils.writeLog("splash done - result is ok, total time: " + String.valueOf(totalTime)
							+ " (app_time: " + String.valueOf(totalTime-splashTime)
							+ " splash time: " + String.valueOf(splashTime) + ")");

					Intent main = new Intent(MyApplication.getAppContext(), MainActivity.class);
					main.putExtra("init_error", 0);
					startActivity(main);
					finish();
				}
			}
		}.execute();
	}

	/**
	 * The positive button archives the current database as a "_bad" backup, deletes it and
	 * restarts the app. The neutral button sends the log by email and exits.
	 */
	private void showDatabaseErrorDialog() {
        new AlertDialogWrapper.Builder(this)
                .setMessage(Localization.getString2(R.string.Common_PwdError))
                .setPositiveButton(Localization.getString2(R.string.Common_PwdErrorReset),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                MiscUtils.writeLog("splash OnDatabaseError() - archive bad db, delete db and restart");
								Calendar cal = DateUtils.createCalendar();
								cal.setTime(new Date());
								// Calendar.MONTH is zero-based, hence the +1: month index 2, day 5
								// gives a name ending "_03_05".
								String fileName = String.format("%d_%02d_%02d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE));
                                COEngine_Wrapper.compressDbToFile(
										Enviropment.getBackupFile(String.format("%s_%s.tsb", fileName,"bad")).getAbsolutePath());
								COEngine_Wrapper.deleteDb();
                                MyApplication.exitAppRestart();
                                dialog.dismiss();
                            }
                        })
                .setNeutralButton(Localization.getString2(R.string.Wizard_ExportDatabase2),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                IntentHelper.exportLogByEmail(MyApplication.getAppContext());
                                MyApplication.exitApp();
                                dialog.dismiss();
                            }
                        })
                .show();
	}

	/**
	 * Runs on the background thread. An import happens only when both storage permissions are
	 * granted and the restore flag is set, and a clear only when that import branch is not taken.
	 */
	private static void importOrClearDatabase() {
		int readPermission = ContextCompat.checkSelfPermission(MyApplication.getAppContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
		int writePermission = ContextCompat.checkSelfPermission(MyApplication.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
		boolean hasPermission = (readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED);

		if (hasPermission && AppSettingsStore.isNeedRestoreDbOnStart(MyApplication.getAppContext())) {
			MiscUtils.writeLog("splash async - import db: start");
			// The flag is cleared before the attempt, so a failed import is not tried again on the
			// next start.
			AppSettingsStore.setNeedRestoreDbOnStart(MyApplication.getAppContext(), false);
			String importFileName = AppSettingsStore.getRestoreDbFileName(MyApplication.getAppContext());
			File importFile = new File(importFileName);
			if (importFile.exists()) {
				// The current database is saved to a temp file first; if this fails, the import is
				// skipped.
				File backup = Enviropment.getTempFile("temp.tsb");
				if (COEngine_Wrapper.compressDbToFile(backup.getAbsolutePath())) {
					// A path containing ".ica" anywhere, in any case, counts as ICA. The import is
					// deferred to startIcaImport on the UI thread through the static fields.
					if (importFile.getAbsolutePath().toLowerCase().contains(".ica")) {
						MiscUtils.writeLog("splash async - import db: ica file detected");
						needsIcaImport = true;
						icaFilePath = importFile.getAbsolutePath();
						tempBackupPath = backup.getAbsolutePath();
					} else {
						MiscUtils.writeLog("splash async - import db: tsb file detected");
						// A .tsb file replaces the database by decompression, and a failure
						// restores the temp backup.
						if (!COEngine_Wrapper.decompressDbFromFile(importFile.getAbsolutePath())) {
							MiscUtils.writeLog("splash async - import db: FAILED to decompress, restore from tmp backup");
							COEngine_Wrapper.decompressDbFromFile(backup.getAbsolutePath());
						} else {
							// check that the imported db can be opened
							if (COEngine_Wrapper.DB_ERROR_NONE != COEngine_Wrapper.openDb()) {
								// A file that decompresses but cannot be opened is also replaced
								// by the temp backup.
								MiscUtils.writeLog("splash async - import db: FAILED to open db, restore from tmp backup");
								COEngine_Wrapper.decompressDbFromFile(backup.getAbsolutePath());
							}
						}
					}
				} else {
					MiscUtils.writeLog("splash async - import db: FAILED to create tmp backup");
				}
			} else {
				MiscUtils.writeLog("splash async - import db: FAILED to open import file: " + importFileName);
			}
			MiscUtils.writeLog("splash async - import db: end");
		} else if (AppSettingsStore.isNeedClearDbOnStart(MyApplication.getAppContext()) ) {
			MiscUtils.writeLog("splash async - clear db: start");
			// Cleared before deleting, so a failed delete is only logged and not retried.
			AppSettingsStore.setNeedClearDbOnStart(MyApplication.getAppContext(), false);
			if (!COEngine_Wrapper.deleteDb())
				MiscUtils.writeLog("splash async - clear db: FAILED");
			MiscUtils.writeLog("splash async - clear db: end");
		}
	}


	/**
	 * Writes the automatic backup when the period chosen on the backups screen (a day or a week)
	 * has passed since the day of the last one, and keeps that day.
	 */
	private static void autoBackupDatabase() {
		String state = AppSettingsStore.getAutoBackupState(MyApplication.getAppContext());
		// "day" gives 1, "week" gives 7, and any other state gives 0, which turns auto backup off.
		int days = "AUTO_BACKUP_DAY_KEY".equalsIgnoreCase(state) ? 1 : "AUTO_BACKUP_WEEK_KEY".equalsIgnoreCase(state) ? 7 : 0;
		long today = UtilDate.GetDateStart(UtilDate.GetLocalDate());
		// If the last backup day is D and days is 7, a backup is due once D plus 7 days is on or
		// before today's start. The compression runs only when due, and the day is stored only on
		// success, so a failed backup is retried at the next start.
		if (days > 0 && UtilDate.CalcDate(AppSettingsStore.getAutoBackupLastDate(MyApplication.getAppContext()), 0, 0, days) <= today
				&& COEngine_Wrapper.compressDbToFile(BackupRestoreHelper.getAutoBackupFile().getAbsolutePath())) {
			MiscUtils.writeLog("splash async: auto backup done");
			COEngine_Wrapper.updateBackupDate();
			AppSettingsStore.setAutoBackupLastDate(MyApplication.getAppContext(), today);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	/**
	 * Registers for IcaCallbackInfo progress events and reuses a fragment already attached under
	 * the tag, for instance after recreation.
	 */
	private void startIcaImport() {
		MiscUtils.writeLog("splash - import ica start");

		EventBusHelper.register(this);

		if (getSupportFragmentManager().findFragmentByTag("IMPORT_ICA_FRAGMENT") != null) {
			this.icaFragment = (ImportICAFragment)getSupportFragmentManager().findFragmentByTag("IMPORT_ICA_FRAGMENT");
		} else {
			this.icaFragment = ImportICAFragment.newInstance();
		}

		getSupportFragmentManager().beginTransaction()
			.replace(R.id.ica_holder, this.icaFragment, "IMPORT_ICA_FRAGMENT")
			.commit();

		// Keeps the screen on and holds a partial wake lock while the import runs, and the lock is
		// released in onPostExecute.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		PowerManager manager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		this.wakeLock = manager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ImportICA");
		this.wakeLock.acquire();

		new AsyncTask() {
			@Override
			protected void onPreExecute() {
				// The close button stays hidden until the import ends, which also makes the back
				// key do nothing meanwhile.
				_btnClose.setVisibility(View.GONE);
				icaFragment.updateProgress(0, "");
			}
			@Override
			protected Object doInBackground(Object[] params) {
				Str msg = new Str();
				// A failed ICA import puts back the database saved in tempBackupPath. msg holds
				// the message from importFileIca in either case.
				if (!COEngine_Wrapper.importFileIca(icaFilePath, msg)) {
					COEngine_Wrapper.decompressDbFromFile(tempBackupPath);
				}
				icaResult = msg.toStdString();
				return 0;
			}
			@Override
			protected void onPostExecute(Object result) {
				MiscUtils.writeLog("splash - import ica result: " + icaResult);
				icaFragment.updateProgress(100, icaResult);
				_btnClose.setVisibility(View.VISIBLE);
				wakeLock.release();
			}
		}.execute();
	}

	@Override
	public void onBackPressed() {
		// Back restarts the app only once the import has finished and the close button is shown.
		if (_btnClose!=null && _btnClose.getVisibility()==View.VISIBLE)
			restartApp();
	}

	/**
	 * Unregisters from the event bus before the process restarts.
	 */
	private void restartApp() {
		MiscUtils.writeLog("splash - import ica finished, restart app");
		EventBusHelper.unregister(this);
		MyApplication.exitAppRestart();
	}

	/**
	 * Delivered on the main thread so the fragment can be updated; events before the fragment
	 * exists are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(IcaCallbackInfo ci) {
		if (this.icaFragment != null)
			this.icaFragment.updateProgress(ci.percent, ci.text);
	}

	@Override
	public void onBillingInitialized() {
		this.billingAvailable = true;
		startAsyncInit();
	}

	@Override
	public void onProductPurchased(String productId, TransactionDetails details) {
	}

	@Override
	public void onBillingError(int errorCode, Throwable error) {
		// on this error continue the startup without billing
		if (errorCode == 113) {
			// Other error codes start nothing here, leaving startup to the two-second timer.
			this.billingAvailable = false;
			startAsyncInit();
		}
	}

	@Override
	public void onPurchaseHistoryRestored() {
	}
}
