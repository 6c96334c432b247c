/*
 * Wraps a starting point repository. Its reads run on the io scheduler, and stored entities are
 * mapped into domain StartingPoint models wrapped in Outcome. Refreshes come in two strengths:
 * forceRefreshCache passes true to the repository and refreshCache passes false.
 * clearCacheForResult triggers a refresh when subscribed and reports the first update it sees,
 * while clearCache only logs its result.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.android.core.Outcome;
import com.brarilio.android.core.OutcomeStatus;
import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.mapper.DataModelMapper;
import com.brarilio.driverapp.core.models.domain.StartingPoint;
import com.brarilio.driverapp.delivery2.StartingPointRepository;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StartingPointManager {

    private final StartingPointRepository startingPointRepository;

    public StartingPointManager(StartingPointRepository startingPointRepository) {
        this.startingPointRepository = startingPointRepository;
    }

    /**
     * The result is only logged and nothing is returned, so callers cannot wait for the clear to
     * finish.
     */
    public void clearCache() {
        startingPointRepository
                .clearStartingPoints()
                .subscribeOn(Schedulers.io())
                .subscribe(
                        result -> {
                            if (result.isSuccess()) {
                                Logger.info("StartingPointManager", "Successfully cleared cache");
                            } else {
                                Logger.logError(result.getError(), "failed to clear starting points cache");
                            }
                        });
    }

    /**
     * Passes true, unlike refreshCache, so the repository is asked for a forced reload.
     */
    public void forceRefreshCache() {
        Logger.info("StartingPointManager", "force refresh cache");
        startingPointRepository.refreshStartingPoints(true);
    }

    /**
     * A failed lookup, and a success that carries no value, both become a failure; otherwise the
     * entity is mapped to the domain model.
     */
    public Single<Outcome<StartingPoint>> getStartingPoint(int startingPointId) {
        return startingPointRepository
                .getStartingPoint(startingPointId)
                .subscribeOn(Schedulers.io())
                .map(
                        startingPoint -> {
                            if (startingPoint.isSuccess() && startingPoint.getValue() != null) {
                                return Outcome.success(DataModelMapper.toDomainModel(startingPoint.getValue()));
                            } else {
                                return Outcome.<StartingPoint>failure(startingPoint.getError());
                            }
                        });
    }

    /**
     * Reads through getCachedStartingPoints and triggers no refresh itself. A success without a
     * list becomes a failure; otherwise every entity is mapped.
     */
    public Single<Outcome<List<StartingPoint>>> getStartingPoints() {
        return startingPointRepository
                .getCachedStartingPoints()
                .subscribeOn(Schedulers.io())
                .map(
                        startingPoints -> {
                            if (startingPoints.isSuccess() && startingPoints.getValue() != null) {
                                return Outcome.success(DataModelMapper.toDomainModels(startingPoints.getValue()));
                            } else {
                                return Outcome.<List<StartingPoint>>failure(startingPoints.getError());
                            }
                        });
    }

    public boolean isCacheFresh() {
        return startingPointRepository.hasCacheExpired();
    }

    public void refreshCache() {
        Logger.info("StartingPointManager", "refresh cache");
        startingPointRepository.refreshStartingPoints(false);
    }

    /**
     * Subscribing starts a non-forced refresh, and the Single completes with the first item from
     * the update stream, mapped to a status without a payload. If the update stream ends before
     * emitting, firstOrError signals NoSuchElementException.
     */
    public Single<OutcomeStatus> clearCacheForResult() {
        return startingPointRepository
                .getStartingPointUpdates()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(
                        subscription -> {
                            Logger.warn("StartingPointManager", "Starting TaskManager.");
                            refreshCache();
                        })
                .firstOrError()
                .map(
                        outcomeV2 -> {
                            if (outcomeV2.isSuccess()) {
                                return OutcomeStatus.success();
                            } else {
                                return OutcomeStatus.failure(outcomeV2.getError());
                            }
                        });
    }
}
