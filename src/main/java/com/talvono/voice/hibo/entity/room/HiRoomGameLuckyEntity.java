/*
 * Pairs a balance and a fee level with a GameVODTO and a JackpotVODTO. Each accessor only returns
 * or overwrites its field, with no checks.
 */
package com.talvono.voice.hibo.entity.room;

import com.talvono.common.entity.GameVODTO;
import com.talvono.voice.hibo.entity.JackpotVODTO;

public class HiRoomGameLuckyEntity {

    /**
     * A primitive int, so a balance that was never set reads as 0, the same as a real zero.
     */
    private int balanceAmount;
    private String feeLevel;
    private GameVODTO gameVO;
    private JackpotVODTO jackpotVO;

    public int getBalanceAmount() {
        return balanceAmount;
    }

    public String getFeeLevel() {
        return feeLevel;
    }

    public GameVODTO getGameVO() {
        return gameVO;
    }

    public JackpotVODTO getJackpotVO() {
        return jackpotVO;
    }

    public void setBalanceAmount(int balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setFeeLevel(String feeLevel) {
        this.feeLevel = feeLevel;
    }

    public void setGameVO(GameVODTO gameVO) {
        this.gameVO = gameVO;
    }

    public void setJackpotVO(JackpotVODTO jackpotVO) {
        this.jackpotVO = jackpotVO;
    }
}
