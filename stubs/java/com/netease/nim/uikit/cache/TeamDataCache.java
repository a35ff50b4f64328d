// Stands in for the NetEase IM UIKit: the cache of the teams kept by the in-process store.
package com.netease.nim.uikit.cache;

import com.netease.nimlib.sdk.ImStore;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TeamDataCache {

    private static final TeamDataCache instance = new TeamDataCache();

    private final Map<String, Team> teams = new ConcurrentHashMap<>();

    public static TeamDataCache getInstance() {
        return instance;
    }

    void buildCache() {
        teams.clear();
        for (Team team : ImStore.getInstance().getTeams()) {
            teams.put(team.getId(), team);
        }
    }

    void clearCache() {
        teams.clear();
    }

    /**
     * A team missing from the cache is fetched from the store; null when there is no such team.
     */
    public Team getTeamById(String teamId) {
        Team team = teams.get(teamId);
        if (team == null) {
            team = ImStore.getInstance().getTeam(teamId);
            if (team != null) {
                teams.put(teamId, team);
            }
        }
        return team;
    }
}
