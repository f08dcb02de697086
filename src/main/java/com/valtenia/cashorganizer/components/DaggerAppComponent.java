/*
 * Builds the object graph behind AppComponent: the builder collects modules, initialize creates
 * two shared providers and one members injector per injectable type, and each inject overload
 * hands its target to the matching injector. The navigator and request providers are wrapped in
 * ScopedProvider, so every injector and getNavigator share one cached instance of each per
 * component. Control runs through builder(), setAppModule, build, the private constructor and
 * initialize, and only then through inject calls from the targets. The private constructor ensures
 * initialize has finished before any inject call can reach an injector.
 */
package com.valtenia.cashorganizer.components;

import com.valtenia.cashorganizer.activity.BaseEditActivity;
import com.valtenia.cashorganizer.activity.BaseEditActivity_MembersInjector;
import com.valtenia.cashorganizer.activity.MainActivity;
import com.valtenia.cashorganizer.activity.MainActivity_MembersInjector;
import com.valtenia.cashorganizer.activity.SettingsActivity;
import com.valtenia.cashorganizer.activity.SettingsActivity$SettingsAdditionFragment_MembersInjector;
import com.valtenia.cashorganizer.activity.SettingsActivity$SettingsGeneralFragment_MembersInjector;
import com.valtenia.cashorganizer.activity.SplashScreenActivity;
import com.valtenia.cashorganizer.activity.SplashScreenActivity_MembersInjector;
import com.valtenia.cashorganizer.activity.account.AccountListActivity;
import com.valtenia.cashorganizer.activity.account.AccountListActivity_MembersInjector;
import com.valtenia.cashorganizer.activity.advice.AdviceListActivity;
import com.valtenia.cashorganizer.activity.advice.AdviceListActivity_MembersInjector;
import com.valtenia.cashorganizer.activity.bank.BankDictionaryActivity;
import com.valtenia.cashorganizer.activity.bank.BankDictionaryActivity_MembersInjector;
import com.valtenia.cashorganizer.activity.budget.BudgetViewActivity;
import com.valtenia.cashorganizer.activity.budget.BudgetViewActivity_MembersInjector;
import com.valtenia.cashorganizer.activity.errors.BankErrorActivity;
import com.valtenia.cashorganizer.activity.errors.BankErrorActivity_MembersInjector;
import com.valtenia.cashorganizer.activity.errors.SyncErrorActivity;
import com.valtenia.cashorganizer.activity.errors.SyncErrorActivity_MembersInjector;
import com.valtenia.cashorganizer.activity.goal.GoalListActivity;
import com.valtenia.cashorganizer.activity.goal.GoalListActivity_MembersInjector;
import com.valtenia.cashorganizer.activity.plan.PlanListActivity;
import com.valtenia.cashorganizer.activity.plan.PlanListActivity_MembersInjector;
import com.valtenia.cashorganizer.activity.reports.ReportByMonthsActivity;
import com.valtenia.cashorganizer.activity.reports.ReportByMonthsActivity_MembersInjector;
import com.valtenia.cashorganizer.activity.reports.ReportCashflowActivity;
import com.valtenia.cashorganizer.activity.reports.ReportCashflowActivity_MembersInjector;
import com.valtenia.cashorganizer.activity.reports.ReportExpensesActivity;
import com.valtenia.cashorganizer.activity.reports.ReportExpensesActivity_MembersInjector;
import com.valtenia.cashorganizer.activity.reports.ReportSettingsActivity;
import com.valtenia.cashorganizer.activity.reports.ReportSettingsActivity_MembersInjector;
import com.valtenia.cashorganizer.activity.sharedUser.SharedSettingsActivity;
import com.valtenia.cashorganizer.activity.sharedUser.SharedSettingsActivity_MembersInjector;
import com.valtenia.cashorganizer.activity.sharedUser.SharedUserEditActivity;
import com.valtenia.cashorganizer.activity.sharedUser.SharedUserEditActivity_MembersInjector;
import com.valtenia.cashorganizer.activity.transaction.TransactionListActivity;
import com.valtenia.cashorganizer.activity.transaction.TransactionListActivity_MembersInjector;
import com.valtenia.cashorganizer.dialogs.ChangeCreditInfoDialogFragment;
import com.valtenia.cashorganizer.dialogs.ChangeCreditInfoDialogFragment_MembersInjector;
import com.valtenia.cashorganizer.dialogs.SelectCategoryDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectCategoryDialogFragment_MembersInjector;
import com.valtenia.cashorganizer.dialogs.SelectContactDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectContactDialogFragment_MembersInjector;
import com.valtenia.cashorganizer.dialogs.SelectDateEndDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectDateEndDialogFragment_MembersInjector;
import com.valtenia.cashorganizer.dialogs.SelectDateRangeDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectDateRangeDialogFragment_MembersInjector;
import com.valtenia.cashorganizer.dialogs.SelectProjectDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectProjectDialogFragment_MembersInjector;
import com.valtenia.cashorganizer.dialogs.SelectTagDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectTagDialogFragment_MembersInjector;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;
import com.valtenia.cashorganizer.infrastructure.request.IRequest;
import com.valtenia.cashorganizer.modules.AppModule;
import com.valtenia.cashorganizer.modules.NavigatorModule;
import com.valtenia.cashorganizer.modules.NavigatorModule_ProvidesNavigatorFactory;
import com.valtenia.cashorganizer.modules.RequestModule;
import com.valtenia.cashorganizer.modules.RequestModule_ProvidesRequestFactory;
import com.valtenia.cashorganizer.services.SyncService;
import com.valtenia.cashorganizer.services.SyncService_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Every field below is assigned once in initialize and not changed afterwards; a field left
 * unassigned there would make its inject overload throw NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Caching wrapper around the navigator module's factory: the first get creates the INavigator
   * and later gets return that same object.
   */
  private Provider<INavigator> provideNavigatorProvider;
  /**
   * One injector per inject overload, each bound to the providers its target needs; the order of
   * these declarations does not matter, only the order of assignment in initialize.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;
  private MembersInjector<GoalListActivity> goalListActivityMembersInjector;
  /**
   * Same caching as the navigator provider, applied to the IRequest from RequestModule and shared
   * by every injector that needs a request object.
   */
  private Provider<IRequest> provideRequestProvider;
  private MembersInjector<SettingsActivity.SettingsGeneralFragment>
      settingsGeneralFragmentMembersInjector;
  private MembersInjector<SettingsActivity.SettingsAdditionFragment>
      settingsAdditionFragmentMembersInjector;
  private MembersInjector<AdviceListActivity> adviceListActivityMembersInjector;
  private MembersInjector<SelectTagDialogFragment> selectTagDialogFragmentMembersInjector;
  private MembersInjector<SelectCategoryDialogFragment> selectCategoryDialogFragmentMembersInjector;
  private MembersInjector<SelectProjectDialogFragment> selectProjectDialogFragmentMembersInjector;
  private MembersInjector<AccountListActivity> accountListActivityMembersInjector;
  private MembersInjector<ReportByMonthsActivity> reportByMonthsActivityMembersInjector;
  private MembersInjector<ReportCashflowActivity> reportCashflowActivityMembersInjector;
  private MembersInjector<ReportExpensesActivity> reportExpensesActivityMembersInjector;
  private MembersInjector<BudgetViewActivity> budgetViewActivityMembersInjector;
  private MembersInjector<PlanListActivity> planListActivityMembersInjector;
  private MembersInjector<TransactionListActivity> transactionListActivityMembersInjector;
  private MembersInjector<BankDictionaryActivity> bankDictionaryActivityMembersInjector;
  private MembersInjector<BankErrorActivity> bankErrorActivityMembersInjector;
  private MembersInjector<SplashScreenActivity> splashScreenActivityMembersInjector;
  private MembersInjector<SyncService> syncServiceMembersInjector;
  private MembersInjector<BaseEditActivity> baseEditActivityMembersInjector;
  private MembersInjector<SyncErrorActivity> syncErrorActivityMembersInjector;
  private MembersInjector<ReportSettingsActivity> reportSettingsActivityMembersInjector;
  private MembersInjector<ChangeCreditInfoDialogFragment> changeCreditInfoDialogFragmentMembersInjector;
  private MembersInjector<SelectDateRangeDialogFragment> selectDateRangeDialogFragmentMembersInjector;
  private MembersInjector<SelectDateEndDialogFragment> selectDateEndDialogFragmentMembersInjector;
  private MembersInjector<SelectContactDialogFragment> selectContactDialogFragmentMembersInjector;
  private MembersInjector<SharedUserEditActivity> sharedUserEditActivityMembersInjector;
  private MembersInjector<SharedSettingsActivity> sharedSettingsActivityMembersInjector;

  /**
   * Private so that components come only from Builder.build, which has already filled in the
   * defaulted modules. The assert runs only when Java assertions are enabled; otherwise a null
   * builder fails inside initialize.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    // initialize reads the module fields straight from the builder, so build must have defaulted
    // them before this call.
    initialize(builder);
  }

  /**
   * Entry point for creating a component; callers must set an AppModule before calling build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each injector captures the provider field's value at the moment it is
   * created, so a provider must be assigned before any injector that uses it. For example,
   * provideRequestProvider is set just before settingsGeneralFragmentMembersInjector, the first
   * injector to take it; moving that assignment further down would hand the injector null.
   */
  private void initialize(final Builder builder) {

    // The module comes from the builder, which defaults it to a new NavigatorModule when none was
    // set.
    this.provideNavigatorProvider = ScopedProvider.create(NavigatorModule_ProvidesNavigatorFactory.create(builder.navigatorModule));

    // MembersInjectors.noOp() is passed as the supertype injector, so this step injects nothing
    // inherited from superclasses; the injector is fed only the navigator provider.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(MembersInjectors.noOp(), this.provideNavigatorProvider);

    this.goalListActivityMembersInjector =
        GoalListActivity_MembersInjector.create(MembersInjectors.noOp(), this.provideNavigatorProvider);

    // Unlike the navigator, the request object is exposed by no AppComponent method; it reaches
    // code only through the injectors that take this provider.
    this.provideRequestProvider = ScopedProvider.create(RequestModule_ProvidesRequestFactory.create(builder.requestModule));

    // The general settings fragment gets both the navigator and the request object, while the
    // addition fragment below gets only the navigator.
    this.settingsGeneralFragmentMembersInjector =
        SettingsActivity$SettingsGeneralFragment_MembersInjector.create(MembersInjectors.noOp(), this.provideNavigatorProvider, this.provideRequestProvider);

    this.settingsAdditionFragmentMembersInjector =
        SettingsActivity$SettingsAdditionFragment_MembersInjector.create(MembersInjectors.noOp(), this.provideNavigatorProvider);

    this.adviceListActivityMembersInjector =
        AdviceListActivity_MembersInjector.create(MembersInjectors.noOp(), this.provideNavigatorProvider);

    this.selectTagDialogFragmentMembersInjector =
        SelectTagDialogFragment_MembersInjector.create(MembersInjectors.noOp(), this.provideNavigatorProvider);

    this.selectCategoryDialogFragmentMembersInjector =
        SelectCategoryDialogFragment_MembersInjector.create(MembersInjectors.noOp(), this.provideNavigatorProvider);

    this.selectProjectDialogFragmentMembersInjector =
        SelectProjectDialogFragment_MembersInjector.create(MembersInjectors.noOp(), this.provideNavigatorProvider);

    this.accountListActivityMembersInjector =
        AccountListActivity_MembersInjector.create(MembersInjectors.noOp(), this.provideNavigatorProvider);

    this.reportByMonthsActivityMembersInjector =
        ReportByMonthsActivity_MembersInjector.create(MembersInjectors.noOp(), this.provideNavigatorProvider);

    // The cashflow and expenses reports take both providers, while the by-months report above
    // takes only the navigator.
    this.reportCashflowActivityMembersInjector =
        ReportCashflowActivity_MembersInjector.create(MembersInjectors.noOp(), this.provideNavigatorProvider, this.provideRequestProvider);

    this.reportExpensesActivityMembersInjector =
        ReportExpensesActivity_MembersInjector.create(MembersInjectors.noOp(), this.provideNavigatorProvider, this.provideRequestProvider);

    this.budgetViewActivityMembersInjector =
        BudgetViewActivity_MembersInjector.create(MembersInjectors.noOp(), this.provideNavigatorProvider);

    this.planListActivityMembersInjector =
        PlanListActivity_MembersInjector.create(MembersInjectors.noOp(), this.provideNavigatorProvider);

    // The transaction list, the base edit screen and both shared-user screens are the other
    // injectors given both providers.
    this.transactionListActivityMembersInjector =
        TransactionListActivity_MembersInjector.create(MembersInjectors.noOp(), this.provideNavigatorProvider, this.provideRequestProvider);

    this.bankDictionaryActivityMembersInjector =
        BankDictionaryActivity_MembersInjector.create(MembersInjectors.noOp(), this.provideNavigatorProvider);

    this.bankErrorActivityMembersInjector =
        BankErrorActivity_MembersInjector.create(MembersInjectors.noOp(), this.provideNavigatorProvider);

    this.splashScreenActivityMembersInjector =
        SplashScreenActivity_MembersInjector.create(MembersInjectors.noOp(), this.provideNavigatorProvider);

    // The sync service gets the same cached navigator instance as the activities, because all of
    // them read it from one ScopedProvider.
    this.syncServiceMembersInjector =
        SyncService_MembersInjector.create(MembersInjectors.noOp(), this.provideNavigatorProvider);

    this.baseEditActivityMembersInjector =
        BaseEditActivity_MembersInjector.create(MembersInjectors.noOp(), this.provideNavigatorProvider, this.provideRequestProvider);

    this.syncErrorActivityMembersInjector =
        SyncErrorActivity_MembersInjector.create(MembersInjectors.noOp(), this.provideNavigatorProvider);

    // From here on, the report settings screen and the four dialog fragments take only the request
    // provider and no navigator.
    this.reportSettingsActivityMembersInjector =
        ReportSettingsActivity_MembersInjector.create(MembersInjectors.noOp(), this.provideRequestProvider);

    this.changeCreditInfoDialogFragmentMembersInjector =
        ChangeCreditInfoDialogFragment_MembersInjector.create(MembersInjectors.noOp(), this.provideRequestProvider);

    this.selectDateRangeDialogFragmentMembersInjector =
        SelectDateRangeDialogFragment_MembersInjector.create(MembersInjectors.noOp(), this.provideRequestProvider);

    this.selectDateEndDialogFragmentMembersInjector =
        SelectDateEndDialogFragment_MembersInjector.create(MembersInjectors.noOp(), this.provideRequestProvider);

    this.selectContactDialogFragmentMembersInjector =
        SelectContactDialogFragment_MembersInjector.create(MembersInjectors.noOp(), this.provideRequestProvider);

    // Both shared-user screens close the list by taking the navigator and the request object.
    this.sharedUserEditActivityMembersInjector =
        SharedUserEditActivity_MembersInjector.create(MembersInjectors.noOp(), this.provideNavigatorProvider, this.provideRequestProvider);

    this.sharedSettingsActivityMembersInjector =
        SharedSettingsActivity_MembersInjector.create(MembersInjectors.noOp(), this.provideNavigatorProvider, this.provideRequestProvider);
  }

  /**
   * Each inject overload passes its argument unchanged to the injector built for that type; a null
   * argument is passed through without a check.
   */
  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GoalListActivity activity) {
    goalListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SettingsActivity.SettingsGeneralFragment fragment) {
    settingsGeneralFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SettingsActivity.SettingsAdditionFragment fragment) {
    settingsAdditionFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AdviceListActivity activity) {
    adviceListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SelectTagDialogFragment fragment) {
    selectTagDialogFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SelectCategoryDialogFragment fragment) {
    selectCategoryDialogFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SelectProjectDialogFragment fragment) {
    selectProjectDialogFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AccountListActivity activity) {
    accountListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ReportByMonthsActivity activity) {
    reportByMonthsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ReportCashflowActivity activity) {
    reportCashflowActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ReportExpensesActivity activity) {
    reportExpensesActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BudgetViewActivity budgetViewActivity) {
    budgetViewActivityMembersInjector.injectMembers(budgetViewActivity);
  }

  @Override
  public void inject(PlanListActivity activity) {
    planListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TransactionListActivity activity) {
    transactionListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BankDictionaryActivity activity) {
    bankDictionaryActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BankErrorActivity activity) {
    bankErrorActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SplashScreenActivity activity) {
    splashScreenActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SyncService syncService) {
    syncServiceMembersInjector.injectMembers(syncService);
  }

  /**
   * Java picks this overload by static type, so an edit screen subclass lands here when no
   * narrower overload exists and receives only what BaseEditActivity's injector sets.
   */
  @Override
  public void inject(BaseEditActivity activity) {
    baseEditActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SyncErrorActivity activity) {
    syncErrorActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ReportSettingsActivity activity) {
    reportSettingsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ChangeCreditInfoDialogFragment fragment) {
    changeCreditInfoDialogFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SelectDateRangeDialogFragment fragment) {
    selectDateRangeDialogFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SelectDateEndDialogFragment fragment) {
    selectDateEndDialogFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SelectContactDialogFragment fragment) {
    selectContactDialogFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SharedUserEditActivity activity) {
    sharedUserEditActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SharedSettingsActivity activity) {
    sharedSettingsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Calls get on the scoped provider, so every call and every injected navigator field receive one
   * instance per component; a component from a second build call holds its own provider and cache.
   */
  @Override
  public INavigator getNavigator() {
    return provideNavigatorProvider.get();
  }

  /**
   * Collects modules before build; only appModule has a setter, so navigatorModule and
   * requestModule always end up as the default instances that build creates.
   */
  public static final class Builder {
    private AppModule appModule;
    private NavigatorModule navigatorModule;
    private RequestModule requestModule;

    /**
     * Private; a Builder is obtained through DaggerAppComponent.builder().
     */
    private Builder() {}

    /**
     * Fails fast with IllegalStateException when setAppModule was never called, before any module
     * is defaulted. Calling build twice reuses the modules stored by the first call but creates a
     * new component with new scoped providers, so each component caches its own navigator.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      // Defaulting happens here rather than in the constructor, so DaggerAppComponent always
      // receives non-null navigator and request modules.
      if (navigatorModule == null) {
        this.navigatorModule = new NavigatorModule();
      }
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException, so a bad argument is reported at this call
     * rather than later as a missing module in build; returns this so calls can be chained.
     */
    public Builder setAppModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }
  }
}
