package unnamed

import kotlinx.coroutines.flow.map

private suspend fun observeSettings(repository: SettingsRepository) {
    repository.dataStore.data
        .map { repository.readSettings(it) }
        .collect { repository.applySettings(it) }
}

private suspend fun runJob(job: BackgroundJob) {
    job.execute()
}
