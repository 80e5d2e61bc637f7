package usecase

import app.announcement2.VideoRepository

/** The producers (GET video/producer), read through [repository]. */
class GetProducersUseCase(val repository: VideoRepository)
