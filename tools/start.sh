#!/usr/bin/env bash
# Starts the program on this machine: the kitchen server stand-in (stubs/server), the controller
# stand-in (stubs/device) behind a pty that stands for the serial port /dev/ttyS3, and the program
# itself under Robolectric (stubs/host/ProgramHost.java), which prints what the screen shows.
#
# Usage: tools/start.sh [SECONDS]        (default 120)
# Settings, all optional:
#   PORT=8090                            port of the server stand-in, which is also the proxy
#                                        (HTTPS with a key for server.example made here by keytool)
#   REGISTERS=stubs/device/registers.hex register values the controller answers with
#   LINK=productKey,deviceName,deviceSecret,accessSecret   IoT link data the server hands out
#   OTHER_URL=http://...                 new server address the server hands out at registration
#   RUN_DIR=/tmp/...                     folder for the pty and the IoT messages (linkkit/in/)
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
cd "$base"
seconds=${1:-120}
port=${PORT:-8090}
run=${RUN_DIR:-$(mktemp -d /tmp/kiosk.XXXXXX)}
mkdir -p "$run/linkkit/in"
# The program's board ID: the hardware address of wlan0, else eth0 (MacUtil).
board=$(cat /sys/class/net/wlan0/address 2>/dev/null || cat /sys/class/net/eth0/address 2>/dev/null || echo none)
board=${board^^}
link=${LINK:-demoProduct,demoDevice,demoSecret,demoAccess}
pids=()
trap 'kill "${pids[@]}" 2>/dev/null || true' EXIT

mvn -q -B -Pstart test-compile

rm -f "$run/server.p12"
keytool -genkeypair -alias server -keyalg RSA -dname CN=server.example -ext SAN=dns:server.example \
  -validity 2 -storetype PKCS12 -keystore "$run/server.p12" -storepass kitchen 2>/dev/null
args=(--port "$port" --keystore "$run/server.p12" --board "$board" --link "$board=$link")
[ -n "${OTHER_URL:-}" ] && args+=(--other-url "$board=$OTHER_URL")
java stubs/server/KitchenServer.java "${args[@]}" > >(sed -u 's/^/[server] /') 2>&1 &
pids+=($!)
socat pty,raw,echo=0,link="$run/ttyS3" pty,raw,echo=0,link="$run/controller" &
pids+=($!)
for _ in $(seq 50); do [ -e "$run/controller" ] && break; sleep 0.1; done
java stubs/device/Controller.java "$run/controller" "${REGISTERS:-stubs/device/registers.hex}" > >(sed -u 's/^/[controller] /') 2>&1 &
pids+=($!)

echo "[start] board ID $board, server stand-in on port $port, run folder $run"
echo "[start] IoT command: printf '/${link%%,*}/$(echo "$link" | cut -d, -f2)/user/cmd\nC600' > $run/linkkit/in/1"
mvn -q -B -Pstart surefire:test \
  -Dhost.jvm="-Dhttp.proxyHost=localhost -Dhttp.proxyPort=$port -Dhttps.proxyHost=localhost -Dhttps.proxyPort=$port -Djavax.net.ssl.trustStore=$run/server.p12 -Djavax.net.ssl.trustStorePassword=kitchen -Dserialport./dev/ttyS3=$run/ttyS3 -Dlinkkit.dir=$run/linkkit -Dhost.seconds=$seconds"
