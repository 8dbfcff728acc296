package app.di2

import app.di.ServiceDefinitions1
import app.di.ServiceDefinitions7
import app.di.ServiceLambdaTwo

import app.manager.DriverLogManager
import app.manager.LoginManager
import app.manager.LoginManagerImpl
import app.manager.LogoutManagerBase
import app.managers.AdminStartupManager
import app.managers.LogoutManagerImpl
import app.managers.StartupManager
import app.repo.VersionCheckerRepo
import org.koin.core.module.Module

/**
 * What login, logout and the start-up tasks get, as the branches that build them stand in
 * ServiceDefinitions6 (4: LoginManagerImpl), ServiceDefinitions1 (1: LogoutManagerImpl),
 * ServiceLambdaTwo (1: StartupManager, 4: DriverLogManager) and ServiceDefinitions7
 * (1: VersionCheckerRepo), which no module uses. AdminStartupManager is the manager's start-up,
 * which LoginManagerImpl takes as its EnumMapper, StartupManager the driver's, as its DataSource.
 */
fun Module.loginDefinitions() {
    single<LoginManager> { LoginManagerImpl(get(), get(), get<AdminStartupManager>(), get<StartupManager>()) }
    single<LogoutManagerBase>(definition = ServiceDefinitions1(1).definitionOf())
    single<StartupManager>(definition = ServiceLambdaTwo(1).definitionOf())
    single { AdminStartupManager() }
    single<DriverLogManager>(definition = ServiceLambdaTwo(4).definitionOf())
    single<VersionCheckerRepo>(definition = ServiceDefinitions7(1).definitionOf())
}
