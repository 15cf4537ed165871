package com.quavitor;

import android.util.Log;

import java.util.ArrayList;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

/**
 * Game holds the two explosion animations. ani_exp plays for rocks (types 2 and 3) and
 * ani_stone_exp for bombs (types 0 and 1); each use runs a copy.
 */
public class Game extends CCLayer {

	public CCAnimate ani_exp;
	public CCAnimate ani_stone_exp;

	/**
	 * Play is the layer that moves zombies and resolves bullet hits once per tick. It must be
	 * added as a child of a Game.
	 */
	class Play extends CCLayer{
        CCSprite target;
        float WallPosK;
        boolean isBossActive;
        boolean isShowLastZombieKill;
        boolean isCraneLevel;
        boolean isBossPossible;

        ArrayList<Zombies> arrayActiveZombies;
        ArrayList<ZombieData> arrayZombies;
        ArrayList<ZombieData> arrayBossZombies;

        ArrayList<CCSprite> arrayBullets;
        /**
         * It goes down only when a state-9 zombie is removed from arrayActiveZombies.
         */
        int zombieRemainCount;

        /**
         * Called with the frame time dt. It moves walking zombies, snaps them to the wall, applies
         * bullet damage and ends the level when every zombie list is empty.
         */
        public void zombiesMove(float dt) {
            int arrayCount = arrayActiveZombies.size();

            // The sizes are read before this tick's removals, so the last-zombie notice can fire
            // while that zombie is already in state 9. The flag makes sure notice 2 is shown only
            // once per Play instance.
            if (isShowLastZombieKill == false
                    && arrayActiveZombies.size() == 1
                    && arrayZombies.size() == 0
                    && arrayBossZombies.size() == 0) {
                // The parent of this layer must be a Game; any other parent makes the cast throw
                // ClassCastException.
                isShowLastZombieKill = true;
                ((Game) this.getParent()).showNotiImage(2);
            }

            if (arrayCount > 0) {
                // Walk the list backwards because state-9 zombies are removed from it inside the
                // loop. Removing the item at index i leaves every lower index unchanged, so no
                // zombie is skipped. A forward loop would skip the element after each removal.
                for (int i = arrayCount - 1; i >= 0; i--) {
                    final Zombies zombi = arrayActiveZombies.get(i);
                    // Visibility is reset on every tick. Zombies hidden while the boss was active
                    // reappear on the first tick after isBossActive turns false.
                    zombi.setVisible(true);
                    // While the boss is active, every zombie whose type is not 8 is hidden. It
                    // also skips all movement, wall and bullet checks, so it stays frozen in place
                    // until the boss is gone.
                    if (isBossActive && zombi.type != 8) {
                        // boss active: hide all other zombies
                        zombi.setVisible(false);
                    } else {
                        if (zombi.state == 9) {
                            // Removal is by object, not index; with the backward walk this is
                            // still index i. zombieRemainCount drops only here, once per zombie
                            // that reaches state 9.
                            arrayActiveZombies.remove(zombi);
                            zombi.removeFromParentAndCleanup(true);
                            zombieRemainCount--;
                            continue;
                        }
                        // A zombie in state -1 stays visible but is neither moved nor checked
                        // against bullets.
                        if (zombi.state == -1)
                            continue;
                        // The goal-line test runs only for states outside 1, 2, 3, 4 and 6.
                        // Zombies already attacking, dying or dead are never snapped back to the
                        // goal line.
                        if (zombi.state != 1 && zombi.state != 2
                                && zombi.state != 3 && zombi.state != 6
                                && zombi.state != 4) {
                            // A type-4 zombie stops short of the wall at a fixed line, 146 *
                            // scaleX + VELOCITY_6 + EXP_RADIO. Its y position plays no part. Every
                            // other zombie uses the slanted wall line below.
                            if (zombi.type == 4 && zombi.state == 0) {
                                if (zombi.effectRect().origin.x <= 146 * Global.scaleX
                                        + (Global.VELOCITY_6
                                        + Global.EXP_RADIO)) {
                                    // switch state
                                    if (zombi.state == 0
                                            && zombi.playSoundId > 0) {
                                        // The walking sound is stopped only when it is leaving
                                        // state 0 and a sound id above 0 was recorded.
                                        SoundEngine.sharedEngine().stopEffect(
                                                Global.mContext,
                                                zombi.playSoundId);
                                    }
                                    // deltaReal is the gap between the hit rect's left edge and
                                    // the node position. Subtracting it puts the rect edge, not
                                    // the node, exactly on the line. With the rect edge at 140,
                                    // the position at 160 and the line at 150: delta = -20, new
                                    // position = 170, rect edge = 150.
                                    float deltaReal = zombi.effectRect().origin.x
                                            - zombi.getPosition().x;

                                    zombi.setPosition(CGPoint.ccp(146 * Global.scaleX
                                            + (Global.VELOCITY_6
                                            + Global.EXP_RADIO)
                                            - deltaReal, zombi.getPosition().y));
                                    // Setting state 1 in this same tick skips the walking step
                                    // below. It sends the zombie straight into the wall-attack
                                    // bullet check.
                                    zombi.setState(1);
                                }

                            } else {
                                // goal position: the wall
                                if (zombi.effectRect().origin.x <= 516 * Global.scaleX
                                        - WallPosK
                                        * (470 * Global.scaleY - zombi
                                        .getPosition().y)) {

                                    // switch state
                                    if (zombi.state == 0
                                            && zombi.playSoundId > 0) {
                                        SoundEngine.sharedEngine().stopEffect(
                                                Global.mContext,
                                                zombi.playSoundId);
                                    }
                                    float deltaReal = zombi.effectRect().origin.x
                                            - zombi.getPosition().x;

                                    // The wall line slants with y: 516 * scaleX - WallPosK * (470
                                    // * scaleY - y). With scale 1, WallPosK = 0.5 and y = 370, the
                                    // line is at 516 - 50 = 466. The same deltaReal correction
                                    // keeps the rect edge on that line, so an overshooting zombie
                                    // is pulled back.
                                    zombi.setPosition(CGPoint.ccp(516 * Global.scaleX
                                            - WallPosK
                                            * (470 * Global.scaleY - zombi
                                            .getPosition().y)
                                            - deltaReal, zombi.getPosition().y));

                                    // Same as the type-4 case: reaching the wall switches to state
                                    // 1 before the movement step runs.
                                    zombi.setState(1);
                                }
                            }
                        }

                        // The step is scaled by dt, so the walking speed does not depend on the
                        // frame rate.
                        if (zombi.state == 0) {
                            // walking: advance along the lane
                            zombi.setPosition(CGPoint.ccpAdd(zombi.getPosition(),
                                    CGPoint.ccp(Global.ZOMBIE_VEL_K * zombi.speed * dt, 0)));
                        }
                        // attacking the wall
                        if (zombi.state == 1) {

                            // A zombie at the wall is checked against bullets here. It is checked
                            // again in the general pass below, because state 1 is not 2.
                            int bulletCount = arrayBullets.size();
                            for (int j = bulletCount - 1; j >= 0; j--) {
                                final throwingBody bull = (throwingBody) arrayBullets
                                        .get(j);
                                // launchPosY is compared to the zombie's y with exact float
                                // equality. A bullet only hits zombies whose y was set from the
                                // same lane value. Crane bullets 8 and 9 use the narrower crane
                                // hit rect.
                                if (isCraneLevel && (bull.type == 8 || bull.type == 9)
                                        && bull.launchPosY == zombi.getPosition().y
                                        && CGRect.intersects(bull.effectRect(), zombi.effectRectInCrane())) {
                                    // The target marker sits at the horizontal center of the hit
                                    // rect, on its origin y, and is scaled like the zombie.
                                    target.setVisible(true);
                                    target.setPosition(CGPoint.ccp(zombi
                                            .effectRect().origin.x
                                            + zombi.effectRect().size.width / 2.0f,
                                            zombi.effectRect().origin.y));
                                    target.setScale(zombi.getScale());
                                    zombi.hp -= bull.damage;
                                    if (zombi.hp <= 0) {
                                        // A crane kill uses state 3. Thrown-bullet kills below use
                                        // 2 or 6 instead.
                                        zombi.setState(3);
                                    } else {
                                        zombi.hpAnimate();
                                    }
                                }


                                // In this wall-attack pass, only throwing bullets 0 to 3 with
                                // volumeValue above 0 are tested.
                                if (bull.volumeValue > 0
                                        && (bull.type == 0 || bull.type == 1 ||
                                            bull.type == 2 || bull.type == 3)
                                        && bull.launchPosY == zombi.getPosition().y) {
                                    if (Math.abs((int) (bull.launchPosY - zombi
                                            .effectRect().origin.y)) < 10000) {
                                        if (CGRect.intersects(
                                                bull.effectRect(),
                                                zombi.effectRect())) {
                                            target.setVisible(true);
                                            target.setPosition(CGPoint.ccp(zombi
                                                    .effectRect().origin.x
                                                    + zombi.effectRect().size.width / 2.0f,
                                                    zombi.effectRect().origin.y));
                                            target.setScale(zombi.getScale());

                                            // Each hit schedules its own selAttachBullet call on
                                            // this layer 0.5 s later.
                                            CCSequence raSeq = CCSequence
                                                    .actions(
                                                            CCDelayTime
                                                                    .action(0.5f),
                                                            CCCallFunc.action(
                                                                    this,
                                                                    "selAttachBullet"));
                                            runAction(raSeq);

                                            // The bullet is moved onto the zombie, given the
                                            // zombie's anchor, then shifted by (260 * s - width /
                                            // 2 * s, 50 * s). With s = 0.5 and width 200, the
                                            // shift is 80 left and 25 down, which puts the
                                            // explosion on the body.
                                            bull.setPosition(zombi.getPosition());
                                            if (bull.type == 2 || bull.type == 3) {
                                                SoundEngine
                                                        .sharedEngine()
                                                        .preloadEffect(
                                                                Global.mContext,
                                                                R.raw.thrown_rock_and_divided_rock_sound);
                                                SoundEngine
                                                        .sharedEngine()
                                                        .playEffect(
                                                                Global.mContext,
                                                                R.raw.thrown_rock_and_divided_rock_sound);

                                                // set animation
                                                bull.setAnchorPoint(zombi
                                                        .getAnchorPoint());
                                                bull.setPosition(CGPoint
                                                        .ccpSub(bull
                                                                        .getPosition(),
                                                                CGPoint.ccp(
                                                                        260 * zombi.getScale()
                                                                                - zombi.getContentSize().width
                                                                                / 2 * zombi.getScale(),
                                                                        50 * zombi.getScale())));
                                                // The shared animation is copied because one action
                                                // instance can run on only one node at a time. The
                                                // bullet node stays until the explosion ends, then
                                                // removes itself.
                                                bull.runAction(CCSequence
                                                        .actions(ani_exp
                                                                        .copy(),
                                                                CCCallFunc
                                                                        .action(bull,
                                                                                "selRemoveFromParent")));

                                                zombi.hp -= bull.damage;

                                                if (zombi.hp <= 0) {
                                                    // Rocks (types 2 and 3) send the boss (type 8) to
                                                    // state 2 and every other zombie to state 6. Bombs
                                                    // below always use state 2.
                                                    if (zombi.type == 8) {
                                                        zombi.setState(2);
                                                    } else {
                                                        zombi.setState(6);
                                                    }
                                                } else {
                                                    zombi.hpAnimate();
                                                }

                                                // The bullet leaves arrayBullets at once so it
                                                // cannot hit again. Its node is left to the
                                                // explosion sequence.
                                                arrayBullets.remove(bull);
                                                // This skips the bomb branch for this bullet; the
                                                // loop moves on to the next bullet.
                                                continue;
                                            }

                                            if (bull.type == 0 || bull.type == 1) {
                                                SoundEngine
                                                        .sharedEngine()
                                                        .preloadEffect(
                                                                Global.mContext,
                                                                R.raw.thrown_bombs);
                                                SoundEngine
                                                        .sharedEngine()
                                                        .playEffect(
                                                                Global.mContext,
                                                                R.raw.thrown_bombs);

                                                // set animation
                                                bull.setAnchorPoint(zombi
                                                        .getAnchorPoint());
                                                bull.setPosition(CGPoint
                                                        .ccpSub(bull
                                                                        .getPosition(),
                                                                CGPoint.ccp(
                                                                        260 * zombi.getScale()
                                                                                -zombi.getContentSize().width
                                                                                /2 * zombi.getScale(),
                                                                        50 * zombi.getScale())));
                                                bull.runAction(CCSequence
                                                        .actions(ani_stone_exp
                                                                        .copy(),
                                                                CCCallFunc
                                                                        .action(bull,
                                                                                "selRemoveFromParent")));

                                                zombi.hp -= bull.damage;

                                                if (zombi.hp <= 0) {
                                                    zombi.setState(2);
                                                } else {
                                                    zombi.hpAnimate();
                                                }

                                                arrayBullets.remove(bull);
                                            } else {

                                                zombi.hp -= bull.damage;

                                                if (zombi.hp <= 0) {
                                                    zombi.setState(2);
                                                } else {
                                                    zombi.hpAnimate();
                                                }
                                                arrayBullets.remove(bull);
                                                bull.removeFromParentAndCleanup(true);
                                            }

                                        }
                                    }
                                }
                            }
                        }
                        // detect collisions
                        if (zombi.state != 2) {
                            // The size is read again because the wall pass may already have
                            // removed bullets.
                            int bulletCount = arrayBullets.size();
                            for (int j = bulletCount - 1; j >= 0; j--) {
                                final throwingBody bull = (throwingBody) arrayBullets
                                        .get(j);

                                // Crane bullets ignore zombies in state 8 and state 3, the
                                // crane-kill state.
                                if ((bull.type == 8 || bull.type == 9)
                                        && zombi.state != 8 && zombi.state != 3) {
                                    if (bull.launchPosY == zombi.getPosition().y
                                            && CGRect.intersects(
                                            bull.effectRect(),
                                            zombi.effectRectInCrane())) {
                                        target.setVisible(true);
                                        target.setPosition(CGPoint.ccp(zombi
                                                .effectRect().origin.x
                                                + zombi.effectRect().size.width / 2.0f,
                                                zombi.effectRect().origin.y));
                                        target.setScale(zombi.getScale());
                                        zombi.hp -= bull.damage;


                                        // A hit on a walking zombie stops its walking sound.
                                        if (zombi.state == 0 && zombi.playSoundId > 0) {
                                            SoundEngine.sharedEngine().stopEffect(Global.mContext, zombi.playSoundId);
                                        }
                                        if (zombi.hp <= 0) {
                                            zombi.setState(3);
                                            // After a crane hit the bullet loop ends, so a zombie
                                            // takes at most one crane bullet per tick. Throwing
                                            // bullets below use continue, so several can land in
                                            // one tick.
                                            break;
                                        }
                                        zombi.hpAnimate();
                                        break;
                                    }
                                } else if (bull.type == 0 || bull.type == 1 ||
                                        bull.type == 2 || bull.type == 3) {

                                    // The boss is hit by throwing bullets from lanes 2 to 5,
                                    // whatever its own y. From any other lane, it falls to the
                                    // same-y rule below like other zombies.
                                    if (zombi.type == 8
                                            && (bull.launchPosY == Global.LANE_POS[2]
                                            * Global.scaleY
                                            || bull.launchPosY == Global.LANE_POS[3]
                                            * Global.scaleY
                                            || bull.launchPosY == Global.LANE_POS[4]
                                            * Global.scaleY
                                            || bull.launchPosY == Global.LANE_POS[5]
                                            * Global.scaleY)) {

                                            if (CGRect.intersects(
                                                    bull.effectRect(),
                                                    zombi.effectRect())) {
                                                target.setVisible(true);
                                                target.setPosition(CGPoint.ccp(
                                                        zombi.effectRect().origin.x
                                                                + zombi.effectRect().size.width / 2.0f,
                                                        zombi.effectRect().origin.y));

                                                target.setScale(zombi
                                                        .getScale());

                                                CCSequence raSeq = CCSequence
                                                        .actions(
                                                                CCDelayTime
                                                                        .action(0.5f),
                                                                CCCallFunc
                                                                        .action(this,
                                                                                "selAttachBullet"));
                                                runAction(raSeq);

                                                bull.setPosition(zombi
                                                        .getPosition());

                                                if (bull.type == 2 || bull.type == 3) {

                                                    SoundEngine
                                                            .sharedEngine()
                                                            .preloadEffect(
                                                                    Global.mContext,
                                                                    R.raw.thrown_rock_and_divided_rock_sound);
                                                    SoundEngine
                                                            .sharedEngine()
                                                            .playEffect(
                                                                    Global.mContext,
                                                                    R.raw.thrown_rock_and_divided_rock_sound);

                                                    // set animation
                                                    bull.setAnchorPoint(zombi
                                                            .getAnchorPoint());
                                                    // The boss explosion gets no position offset. It is
                                                    // drawn one vertex-z step in front of the boss so
                                                    // the boss sprite does not hide it.
                                                    bull.setVertexZ(zombi.getZOrder() + 1);
                                                    bull.runAction(CCSequence
                                                            .actions(ani_exp
                                                                            .copy(),
                                                                    CCCallFunc
                                                                            .action(bull,
                                                                                    "selRemoveFromParent")));

                                                    zombi.hp -= bull.damage;

                                                    if (zombi.state == 0
                                                            && zombi.playSoundId > 0) {

                                                        SoundEngine.sharedEngine().stopEffect(Global.mContext,zombi.playSoundId);

                                                    }

                                                    if (zombi.hp <= 0) {
                                                        if (zombi.type == 8) {
                                                            zombi.setState(2);
                                                        } else {
                                                            zombi.setState(6);
                                                        }
                                                    } else {
                                                        zombi.hpAnimate();
                                                    }

                                                    arrayBullets.remove(bull);
                                                    continue;
                                                }

                                                if (bull.type == 0 || bull.type == 1) {
                                                    SoundEngine
                                                            .sharedEngine()
                                                            .preloadEffect(
                                                                    Global.mContext,
                                                                    R.raw.thrown_bombs);
                                                    SoundEngine
                                                            .sharedEngine()
                                                            .playEffect(
                                                                    Global.mContext,
                                                                    R.raw.thrown_bombs);

                                                    // set animation
                                                    bull.setAnchorPoint(zombi
                                                            .getAnchorPoint());
                                                    bull.setVertexZ(zombi.getZOrder() + 1);

                                                    bull.runAction(CCSequence
                                                            .actions(ani_stone_exp
                                                                            .copy(),
                                                                    CCCallFunc
                                                                            .action(bull,
                                                                                    "selRemoveFromParent")));

                                                    zombi.hp -= bull.damage;

                                                    if (zombi.state == 0
                                                            && zombi.playSoundId > 0) {

                                                        SoundEngine.sharedEngine().stopEffect(Global.mContext,zombi.playSoundId);

                                                    }

                                                    if (zombi.hp <= 0) {
                                                        zombi.setState(2);
                                                    } else {
                                                        zombi.hpAnimate();
                                                    }
                                                    arrayBullets
                                                            .remove(bull);
                                                } else {
                                                    zombi.hp -= bull.damage;

                                                    if (zombi.hp <= 0) {
                                                        zombi.setState(2);
                                                    } else {
                                                        zombi.hpAnimate();
                                                    }
                                                    arrayBullets.remove(bull);
                                                    bull.removeFromParentAndCleanup(true);
                                                }

                                                // The loop goes on with the next bullet, so several
                                                // thrown bullets can land on the boss in one tick.
                                                continue;
                                            }

                                    } else {
                                        // Ordinary zombies are only hit by bullets launched from
                                        // exactly their own lane y.
                                        if (bull.launchPosY == zombi.getPosition().y) {
                                            Log.d("STONE", "bullet at same y as zombi");
                                            if (Math.abs((int) (bull.launchPosY - zombi
                                                    .effectRect().origin.y)) < 100000) {
                                                Log.d("STONE","PASSED DELTAY TEST");
                                                if (CGRect.intersects(bull.effectRect(),zombi.effectRect())) {
                                                    target.setVisible(true);
                                                    target.setPosition(CGPoint.ccp(zombi.effectRect().origin.x + zombi.effectRect().size.width / 2.0f,zombi.effectRect().origin.y));
                                                    target.setScale(zombi.getScale());
                                                    CCSequence raSeq = CCSequence.actions(CCDelayTime.action(0.5f),CCCallFunc.action(this,"selAttachBullet"));
                                                    runAction(raSeq);
                                                    bull.setPosition(zombi.getPosition());
                                                    if (bull.type == 2 || bull.type == 3) {
                                                        SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.thrown_rock_and_divided_rock_sound);
                                                        SoundEngine.sharedEngine().playEffect(Global.mContext,R.raw.thrown_rock_and_divided_rock_sound);
                                                        bull.setAnchorPoint(zombi.getAnchorPoint());
                                                        bull.setPosition(CGPoint.ccpSub(bull.getPosition(),CGPoint.ccp(260* zombi.getScale()-zombi.getContentSize().width/2 * zombi.getScale(),
                                                                        50 * zombi.getScale())));
                                                        bull.runAction(CCSequence.actions(ani_exp.copy(),CCCallFunc.action(bull,"selRemoveFromParent")));
                                                        zombi.hp -= bull.damage;
                                                        if(zombi.state==0 && zombi.playSoundId>0){
                                                            SoundEngine.sharedEngine().stopEffect(Global.mContext,zombi.playSoundId);
                                                        }

                                                        if (zombi.hp <= 0) {
                                                            if (zombi.type == 8) {
                                                                zombi.setState(2);
                                                            } else {
                                                                zombi.setState(6);
                                                            }
                                                        } else {
                                                            zombi.hpAnimate();
                                                        }
                                                        arrayBullets.remove(bull);
                                                        continue;
                                                    }

                                                    if (bull.type == 0 || bull.type == 1) {
                                                        SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.thrown_bombs);
                                                            SoundEngine.sharedEngine().playEffect(Global.mContext,R.raw.thrown_bombs);

                                                        bull.setAnchorPoint(zombi.getAnchorPoint());
                                                        bull.setPosition(CGPoint.ccpSub(
                                                                bull.getPosition(),
                                                                CGPoint.ccp(260	* zombi.getScale()
                                                                                -zombi.getContentSize().width/2 * zombi.getScale(),
                                                                        50 * zombi.getScale())));
                                                        bull.runAction(CCSequence.actions(ani_stone_exp.copy(),
                                                                CCCallFunc.action(bull,"selRemoveFromParent")));
                                                        zombi.hp -= bull.damage;
                                                        if(zombi.state==0 && zombi.playSoundId>0){
                                                            SoundEngine.sharedEngine().stopEffect(Global.mContext,zombi.playSoundId);
                                                        }

                                                        if (zombi.hp <= 0) {
                                                            zombi.setState(2);
                                                        } else {
                                                            zombi.hpAnimate();
                                                        }
                                                        arrayBullets.remove(bull);
                                                    } else {
                                                        zombi.hp -= bull.damage;
                                                        if (zombi.hp <= 0) {
                                                            zombi.setState(2);
                                                        } else {
                                                            zombi.hpAnimate();
                                                        }
                                                        arrayBullets.remove(bull);
                                                        bull.removeFromParentAndCleanup(true);
                                                    }
                                                    continue;
                                                }
                                            }
                                        }
                                    }
                                } else if (bull.type == 4) {

                                    // Bullet types 4 to 7 only move the target marker here; they
                                    // do no damage in this method.
                                    target.setVisible(true);

                                    target.setPosition(CGPoint.ccp(zombi
                                            .effectRect().origin.x
                                            + zombi.effectRect().size.width / 2.0f,
                                            zombi.effectRect().origin.y));
                                    target.setScale(zombi.getScale());

                                } else if (bull.type == 5) {

                                    target.setVisible(true);

                                    target.setPosition(CGPoint.ccp(zombi
                                            .effectRect().origin.x
                                            + zombi.effectRect().size.width / 2.0f,
                                            zombi.effectRect().origin.y));

                                    target.setScale(zombi.getScale());

                                } else if (bull.type == 6) {

                                    target.setVisible(true);

                                    target.setPosition(CGPoint.ccp(zombi
                                            .effectRect().origin.x
                                            + zombi.effectRect().size.width / 2.0f,
                                            zombi.effectRect().origin.y));

                                    target.setScale(zombi.getScale());

                                } else if (bull.type == 7) {

                                    target.setVisible(true);

                                    target.setPosition(CGPoint.ccp(zombi
                                            .effectRect().origin.x
                                            + zombi.effectRect().size.width / 2.0f,
                                            zombi.effectRect().origin.y));

                                    target.setScale(zombi.getScale());

                                }

                            }

                        }
                    }

                }

            } else {
                // With no active zombies and no regular zombies queued, the boss may appear, even
                // while boss zombies are still queued.
                if (arrayCount == 0 && arrayZombies.size() == 0) {
                    isBossPossible = true;
                }
                // The level succeeds only when the active, regular and boss lists are all empty.
                // Returning stops any further work this tick.
                if (arrayCount == 0 && arrayZombies.size() == 0 && arrayBossZombies
                        .size() == 0) {
                    levelSuccess();
                    return;


                }
            }

        }

    }

}
